/*
 * A WebView for article HTML with JavaScript and file access turned on, created only inside this
 * package, as RendererFactory does.
 */
package com.cyneria.edergi.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an article's HTML page; links the page follows open in the same view.
 */
public class HtmlAssetView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    HtmlAssetView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
    }

    public void load(Uri page) {
        // The Uri is passed on in its string form.
        loadUrl(page.toString());
    }
}
