package com.cyneria.edergi.distribution;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DistributionService implements AuthenticationProvider {

    private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();

    @Inject
    DistributionService() {
    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal() {
        return _authenticationChangedSignal;
    }

    @Override
    public void signIn(String username, String password) {
    }

    @Override
    public void logout() {
    }
}
