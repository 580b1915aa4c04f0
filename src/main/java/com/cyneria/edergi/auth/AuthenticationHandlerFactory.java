/*
 * Declares AuthenticationHandlerFactory, whose only member is a no-argument constructor marked for
 * injection.
 */
package com.cyneria.edergi.auth;

import javax.inject.Inject;

public class AuthenticationHandlerFactory {

    @Inject
    AuthenticationHandlerFactory() {
    }
}
