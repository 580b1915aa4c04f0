package com.cyneria.edergi.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyneria.edergi.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserFragmentTest {

    @Test
    public void loadsTheUrlOfItsIntentAndKeepsLinksInside() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));
        InAppBrowserActivity activity = Robolectric.buildActivity(InAppBrowserActivity.class, intent).setup().get();
        // The support library wraps the fragment's view in a layout of its own.
        WebView webView = (WebView) ((ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("browser_fragment").getView()).getChildAt(0);

        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
    }
}
