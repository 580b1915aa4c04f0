/*
 * Answers questions about the device and the app package through the injected context. It also
 * sets an activity's requested screen orientation, taken either from the activity's manifest entry
 * or from a SupportedOrientations value. Each method reads the system afresh, and only the context
 * is kept. When the package manager cannot find the package or activity, the failure is logged
 * under the ACTIVITY category and not thrown.
 */
package com.cyneria.edergi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.foliomodel.SupportedOrientations;
import com.cyneria.edergi.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection graph; it holds only the context.
 */
@Singleton
public class DeviceUtils {

    private final Context _context;

    @Inject
    DeviceUtils(Context context) {
        _context = context;
    }

    /**
     * Applies the screenOrientation that the manifest gives the activity.
     */
    public void setOrientationFromManifestLock(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            // Re-applies the orientation declared in the manifest, replacing any orientation that
            // was requested at runtime.
            activity.setRequestedOrientation(info.screenOrientation);
        }
        catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged, and the activity keeps its current orientation.
            DpsLog.e(DpsLogCategory.ACTIVITY, e);
        }
    }

    public String getApplicationId() {
        return _context.getPackageName();
    }

    public String getMarketingVersion() {
        try {
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            DpsLog.e(DpsLogCategory.ACTIVITY, e);
            // Null when the package cannot be found, so callers must accept a missing version.
            return null;
        }
    }

    public String getDeviceId() {
        // Read again on every call; nothing is cached here.
        return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        // Manufacturer M and model N give "M N", with one space between them.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public Orientation getCurrentOrientation() {
        // Every configuration value other than landscape, including undefined, is reported as
        // PORTRAIT.
        return _context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    /**
     * Locks the activity to the given orientations. With useSensor, the device sensor picks
     * between the two sides of a locked orientation, or among all of them for BOTH.
     */
    public void setRequestedOrientation(Activity activity, SupportedOrientations orientations, boolean useSensor) {
        int requested;
        switch (orientations) {
            case PORTRAIT_ONLY:
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case LANDSCAPE_ONLY:
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            // Covers every value except the two single-orientation ones: the sensor chooses
            // freely, or without useSensor the choice is left to the system.
            default:
                requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                break;
        }
        activity.setRequestedOrientation(requested);
    }
}
