/*
 * Implements AuthenticationProvider with the user name under USER_NAME_KEY in PreferencesService
 * as its only state: a stored name means signed in. signIn and logout write or clear that name and
 * only then dispatch the signal, so handlers that call isAuthenticated or getUserName already see
 * the new state.
 */
package com.cyneria.edergi.distribution;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the content viewer's distribution sign-in service, which cannot be reached here:
 * it checks nothing, keeps the signed-in user in the preferences on the device and dispatches the
 * authentication-changed signal as the real service would.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {

    /**
     * A different key from EntitlementService's "entitlementUserName", so the two providers keep
     * separate user names in the same preferences.
     */
    static final String USER_NAME_KEY = "distributionUserName";

    private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
    private final PreferencesService _preferencesService;

    @Inject
    DistributionService(PreferencesService preferencesService) {
        _preferencesService = preferencesService;
    }

    @Override
    public boolean isAuthenticated() {
        // No stored name, including after logout, reads as signed out.
        return getUserName() != null;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal() {
        return _authenticationChangedSignal;
    }

    @Override
    public void signIn(String username, String password) {
        _preferencesService.setString(USER_NAME_KEY, username);
        _authenticationChangedSignal.dispatch(true);
    }

    @Override
    public void logout() {
        _preferencesService.setString(USER_NAME_KEY, null);
        _authenticationChangedSignal.dispatch(false);
    }

    @Override
    public String getUserName() {
        return _preferencesService.getString(USER_NAME_KEY);
    }
}
