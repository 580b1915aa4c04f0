package com.cyneria.edergi.analytics;

import android.app.Activity;

import javax.inject.Inject;

public class TrackerServiceUtils {

    @Inject
    TrackerServiceUtils() {
    }

    public void showEnableUsageTrackerPrompt(Activity activity) {
    }
}
