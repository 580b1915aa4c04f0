/*
 * Builds the untitled sign-in progress dialog through ProgressDialog.show, injectable so callers
 * get it from the graph.
 */
package com.cyneria.edergi.auth;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyneria.edergi.R;

import javax.inject.Inject;

/**
 * Makes the progress dialog shown while a sign-in runs.
 */
public class AuthProgressDialogFactory {

    @Inject
    AuthProgressDialogFactory() {
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel.
     */
    public ProgressDialog show(Context context) {
        // The caller owns the shown dialog and must dismiss it.
        return ProgressDialog.show(context, null, context.getString(R.string.auth_progress), true, false);
    }
}
