package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.entitlement.exceptions.EntitlementException;
import com.cyneria.edergi.signal.Signal;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntitlementService implements AuthenticationProvider {

    private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
    private final Signal<String> _tokenChangedSignal = new Signal<String>();

    @Inject
    EntitlementService() {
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
    public void signIn(String username, String password) throws EntitlementException {
    }

    @Override
    public void logout() {
    }

    public String getToken() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public Signal<String> getTokenChangedChangedSignal() {
        return _tokenChangedSignal;
    }

    public List<Entitlement> getEntitlements() throws EntitlementException {
        return null;
    }
}
