package com.cyneria.edergi.auth;

import javax.inject.Inject;

public class AuthProgressDialogFactory {

    @Inject
    AuthProgressDialogFactory() {
    }
}
