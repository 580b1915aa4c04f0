package com.cyneria.edergi;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyneria.edergi.analytics.TrackerServiceUtils;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.utils.PreferencesService;

import javax.inject.Inject;

/*
 * Fragment that wraps the *NEW* HTML5 library user interface.
 */

public class HtmlLibraryFragment extends Fragment {

    /**
     * These are filled by the application graph in the constructor, so they are set before any
     * lifecycle callback reads them.
     */
    @Inject PreferencesService _preferencesService;
    @Inject SettingsService _settingsService;
    @Inject TrackerServiceUtils _trackerServiceUtils;

    public HtmlLibraryFragment() {
        // Because the instance is retained, it is not rebuilt on configuration changes, and this
        // injection runs only when the fragment is first created.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if usage tracker opt in enabled
        Boolean shouldShowOptInDialog = _settingsService.getBoolean("Analytics/ShowOptInDialog");

        // getBoolean returns a Boolean that is null when the setting is absent. The null check
        // avoids unboxing null and treats a missing setting as off.
        if ((shouldShowOptInDialog != null) && shouldShowOptInDialog) {

            // Show opt in prompt only if this hasn't been answered before
            if (_preferencesService.getBoolean(R.string.pref_usage_tracking_enabled) == null) {
                _trackerServiceUtils.showEnableUsageTrackerPrompt(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Create view for the fragment
        return inflater.inflate(R.layout.fragment_html_library, container, false);
    }
}
