/*
 * Drives the activity's action bar as the reading HUD. It sets the title and up navigation once,
 * then shows or hides the bar on request, including a delayed hide.
 */
package com.cyneria.edergi.folioview.controller;

import android.app.ActionBar;
import android.app.Activity;

import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

/**
 * The HUD is the activity's action bar: the folio's title, with home as up.
 */
public class HudViewController {

    /**
     * Delay in milliseconds before startHudTimer hides the bar.
     */
    static final long HUD_TIMEOUT_MILLIS = 4000;

    private final ActionBar _actionBar;
    private final ThreadUtils _threadUtils;
    /**
     * One shared instance, so reposting it can replace the pending hide instead of queueing a
     * second one.
     */
    private final Runnable _hideHud = new Runnable() {
        @Override
        public void run() {
            hideHud();
        }
    };

    HudViewController(Activity activity, Folio folio, ThreadUtils threadUtils) {
        _threadUtils = threadUtils;
        // The activity must have an action bar, since the constructor and every method use it.
        _actionBar = activity.getActionBar();
        _actionBar.setTitle(folio.getTitle());
        _actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void hideHud() {
        _actionBar.hide();
    }

    public void showHud() {
        _actionBar.show();
    }

    public boolean hudIsVisible() {
        return _actionBar.isShowing();
    }

    /**
     * Hides the HUD after a few seconds; a later call starts the wait again.
     */
    public void startHudTimer() {
        _threadUtils.postOnUiThread(_hideHud, HUD_TIMEOUT_MILLIS, true);
    }
}
