package com.cyneria.edergi.webview;

import android.support.v4.app.Fragment;

public class InAppBrowserFragment extends Fragment {
}
