/*
 * Checks that LibraryActivity shows one usage-tracking dialog when resumed, and that accepting it
 * stores true under the tracking preference. A later resume must show no further dialog.
 */
package com.cyneria.edergi.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.utils.PreferencesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrackerServiceUtilsTest {

    @Test
    public void promptShowsOnceAndNotAfterItWasAnswered() {
        ActivityController<LibraryActivity> library = Robolectric.buildActivity(LibraryActivity.class).setup();
        // An extra pause and resume on top of setup's own resume must still leave exactly one
        // dialog shown.
        library.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesService preferences = MainApplication.getApplication().getApplicationGraph().get(PreferencesService.class);
        assertEquals(Boolean.TRUE, preferences.getBoolean(R.string.pref_usage_tracking_enabled));

        library.pause().resume();
        // getShownDialogs counts every dialog shown during the test, so a size still at 1 means
        // the second resume showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
