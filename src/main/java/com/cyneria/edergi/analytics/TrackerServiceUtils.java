/*
 * Asks the user about usage tracking and saves the choice as the boolean preference TrackerService
 * checks before sending any event. The singleton keeps the last dialog it showed, so repeated
 * calls do nothing while that dialog is still on screen.
 */
package com.cyneria.edergi.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyneria.edergi.R;
import com.cyneria.edergi.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackerServiceUtils {

    private final PreferencesService _preferencesService;

    // The prompt on screen, so that a resume while it shows does not open a second one.
    private AlertDialog _prompt;

    @Inject
    TrackerServiceUtils(PreferencesService preferencesService) {
        _preferencesService = preferencesService;
    }

    /**
     * Asks whether usage may be tracked and stores the answer as the usage-tracking preference.
     */
    public void showEnableUsageTrackerPrompt(Activity activity) {
        // A dismissed dialog, or none yet, lets a new one be built.
        if (_prompt != null && _prompt.isShowing()) {
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener: the positive button stores true, the negative
                // one false.
                _preferencesService.setBoolean(R.string.pref_usage_tracking_enabled,
                        which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        _prompt = new AlertDialog.Builder(activity)
                .setMessage(R.string.usage_tracking_prompt)
                .setPositiveButton(R.string.yes_button_text, answer)
                .setNegativeButton(R.string.no_button_text, answer)
                .setCancelable(false)
                .show();
    }
}
