/*
 * Hosts the HTML library page in a WebView and connects it to the injected library mediator in
 * both directions. Messages the page posts to the bridge reach the mediator on the UI thread, and
 * scripts the mediator emits are evaluated on the UI thread. Injection must run first in the
 * constructor, because both injected fields are used straight after it.
 */
package com.cyneria.edergi.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.jsapi.LibraryApiMediator;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.AssetUtils;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Shows the HTML library page from the assets. The page's JavaScript reaches the native services
 * through the interface "nativeBridge" (see JsApiMediator for the messages); what the services send
 * comes back as evaluated JavaScript. Both directions run on the UI thread.
 */
public class HtmlLibraryView extends WebView {

    @Inject LibraryApiMediator _mediator;
    @Inject ThreadUtils _threadUtils;

    public HtmlLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MainApplication.getApplication().getApplicationGraph().inject(this);

        // Registered before the page loads, so replies sent during loading are not missed.
        _mediator.getScriptSignal().add(new Signal.Handler<String>() {
            @Override
            public void onDispatch(final String script) {
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback discards the script's result.
                        evaluateJavascript(script, null);
                    }
                });
            }
        });

        // JavaScript must be enabled for the page's scripts to run and post messages.
        getSettings().setJavaScriptEnabled(true);
        // Added before loadUrl, because an added interface becomes visible to the page only on the
        // next load.
        addJavascriptInterface(new Bridge(), "nativeBridge");
        loadUrl("file:///android_asset/" + AssetUtils.HTML_LIBRARY_PAGE);
    }

    /**
     * The object the page calls; WebView calls it on a thread of its own.
     */
    public class Bridge {

        @JavascriptInterface
        public void postMessage(final String message) {
            // Moves the work to the UI thread, so the mediator never runs on the bridge's own
            // thread.
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _mediator.onMessage(message);
                }
            });
        }
    }
}
