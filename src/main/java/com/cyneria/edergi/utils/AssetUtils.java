/*
 * Checks whether the library page exists in the app's assets by trying to open it.
 */
package com.cyneria.edergi.utils;

import android.content.Context;

import java.io.IOException;

import javax.inject.Inject;

/**
 * An injectable helper that keeps the context and checks one asset path.
 */
public class AssetUtils {

    // The HTML library page, in the app's assets.
    public static final String HTML_LIBRARY_PAGE = "library/index.html";

    private final Context _context;

    @Inject
    AssetUtils(Context context) {
        _context = context;
    }

    public boolean isHtmlLibraryAvailable() {
        try {
            // Opening is the existence test; the stream is closed at once, and any IOException,
            // such as for a missing asset, gives false.
            _context.getAssets().open(HTML_LIBRARY_PAGE).close();
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }
}
