/*
 * Declares the sign-in contract that EntitlementService and DistributionService implement and the
 * other code reads state through.
 */
package com.cyneria.edergi.auth;

import com.cyneria.edergi.ViewerException;
import com.cyneria.edergi.signal.Signal;

/**
 * Signs the user in and out. The authentication-changed signal carries whether the user is now
 * signed in.
 */
public interface AuthenticationProvider {

    /**
     * Both shown implementations derive this from a stored preference.
     */
    boolean isAuthenticated();

    Signal<Boolean> getAuthenticationChangedSignal();

    void signIn(String username, String password) throws ViewerException;

    void logout();

    /**
     * The signed-in user, or null.
     */
    String getUserName();
}
