/*
 * Lets AuthenticationFragment start a sign-in through its host activity without knowing the
 * activity's type.
 */
package com.cyneria.edergi.auth;

import com.cyneria.edergi.library.operation.SignIn;

/**
 * Starts a sign-in. A null result means none could start yet.
 */
public interface ISignInHandler {

    SignIn signIn(String username, String password);
}
