/*
 * Decides whether the app can act on a URI. Web schemes are accepted by scheme alone; other URIs
 * only when the package manager lists an activity for a view intent on them.
 */
package com.cyneria.edergi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

public class ExternalIntentHandler {

    private final Context _context;

    @Inject
    ExternalIntentHandler(Context context) {
        _context = context;
    }

    /**
     * True for http and https, which the in-app browser opens, and for any URI that an activity on
     * the device views.
     */
    public boolean canHandleUri(Uri uri) {
        String scheme = uri.getScheme();
        // The scheme match ignores case, so "HTTPS" counts. A URI with no scheme fails both string
        // tests and falls through to the package manager query.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || !_context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0).isEmpty();
    }
}
