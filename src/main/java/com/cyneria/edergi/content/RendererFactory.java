/*
 * Keeps every HtmlAssetView it creates in a list so one call can destroy them all; being a
 * singleton, the list spans all callers.
 */
package com.cyneria.edergi.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the views that render folio content, and frees them together.
 */
@Singleton
public class RendererFactory {

    private final List<HtmlAssetView> _views = new ArrayList<HtmlAssetView>();

    @Inject
    RendererFactory() {
    }

    public HtmlAssetView createHtmlAssetView(Context context) {
        HtmlAssetView view = new HtmlAssetView(context);
        _views.add(view);
        return view;
    }

    /**
     * Destroys every view made so far. They must be out of the view hierarchy by then.
     */
    public void releaseResources() {
        for (HtmlAssetView view : _views) {
            view.destroy();
        }
        // Clearing drops the destroyed views, so a second call finds nothing to destroy.
        _views.clear();
    }
}
