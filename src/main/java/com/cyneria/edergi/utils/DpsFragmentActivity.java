/*
 * Passes itself to MainApplication on each resume, just as DpsActivity does, but on top of the
 * support FragmentActivity.
 */
package com.cyneria.edergi.utils;

import android.support.v4.app.FragmentActivity;

import com.cyneria.edergi.MainApplication;

/**
 * DpsActivity's counterpart for activities that host support fragments.
 */
public class DpsFragmentActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }
}
