package com.cyneria.edergi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyneria.edergi.utils.DpsFragmentActivity;
import com.cyneria.edergi.webview.InAppBrowserFragment;

/**
 * Hosts a single InAppBrowserFragment. The same instance is kept across recreation by saving it in
 * the instance state under TAG_BROWSER_FRAGMENT.
 */
public class InAppBrowserActivity extends DpsFragmentActivity {

    // -------------------- Constants --------------------

    private final static String TAG_BROWSER_FRAGMENT = "browser_fragment";

    // -------------------- Member Variables --------------------

    // Browser fragment.
    private Fragment _fragment = null;

    // -------------------- Activity Management  --------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view.
        setContentView(R.layout.activity_in_app_browser);

        // If this is a fresh open.
        if (savedInstanceState == null) {

            // Add the browser fragment.
            addFragment();
        }

        // If this activity was already there.
        else {

            // Try to get already created fragment.
            _fragment = getSupportFragmentManager().getFragment(savedInstanceState, TAG_BROWSER_FRAGMENT);

            // If fragment does not exist.
            if (_fragment == null) {

                // Add the browser fragment.
                addFragment();
            }
        }
    }

    // -------------------- IMPLEMENTATION --------------------

    private void addFragment() {

        // Get fragment manager.
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create a transaction.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Create fragment.
        _fragment = new InAppBrowserFragment();
        // Retained so the browser fragment and its state survive configuration changes instead of
        // being rebuilt.
        _fragment.setRetainInstance(true);

        // Set the browser fragment.
        fragmentTransaction.add(R.id.browser_container, _fragment, TAG_BROWSER_FRAGMENT);

        // Commit transaction.
        fragmentTransaction.commit();
    }

    /**
     * The reference stored here is read back by getFragment in onCreate. If that lookup returns
     * null, onCreate adds a fresh fragment instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (_fragment != null) {

            // Save in instance state.
            getSupportFragmentManager().putFragment(outState, TAG_BROWSER_FRAGMENT, _fragment);
        }
    }
}
