/*
 * Builds a fresh WebView each time its view is created. When that view is torn down, it saves the
 * WebView's state into a field. The next view of the same fragment instance then restores that
 * state and does not load the intent's URL again.
 */
package com.cyneria.edergi.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the URL of its activity's intent in a WebView that opens followed links in itself. As the
 * fragment is retained, the page and its history come back when the view is made again.
 */
public class InAppBrowserFragment extends Fragment {

    private WebView _webView;
    /**
     * Null until the first onDestroyView; from then on it holds the most recently saved web state.
     */
    private Bundle _webViewState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _webView = new WebView(getActivity());
        // A plain WebViewClient keeps followed links in this WebView instead of handing them to
        // another app.
        _webView.setWebViewClient(new WebViewClient());
        _webView.getSettings().setJavaScriptEnabled(true);
        if (_webViewState != null) {
            _webView.restoreState(_webViewState);
        }
        else {
            // Only the first view loads the URL from the activity's intent data.
            _webView.loadUrl(getActivity().getIntent().getDataString());
        }
        return _webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new Bundle each time, so state from an earlier view does not mix in.
        _webViewState = new Bundle();
        _webView.saveState(_webViewState);
    }
}
