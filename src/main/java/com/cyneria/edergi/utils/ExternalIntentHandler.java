package com.cyneria.edergi.utils;

import android.net.Uri;

import javax.inject.Inject;

public class ExternalIntentHandler {

    @Inject
    ExternalIntentHandler() {
    }

    public boolean canHandleUri(Uri uri) {
        return false;
    }
}
