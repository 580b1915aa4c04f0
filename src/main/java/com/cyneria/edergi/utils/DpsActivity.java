/*
 * On every resume, after the superclass has run, the activity passes itself to
 * MainApplication.setCurrentActivity.
 */
package com.cyneria.edergi.utils;

import android.app.Activity;

import com.cyneria.edergi.MainApplication;

/**
 * Base of the viewer's activities: each records itself as the current activity when resumed.
 */
public class DpsActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }
}
