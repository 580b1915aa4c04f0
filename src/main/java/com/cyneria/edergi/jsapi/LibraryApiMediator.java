/*
 * Registers the analytics, authentication, configuration and device services with the base
 * mediator, so page messages naming them are routed there.
 */
package com.cyneria.edergi.jsapi;

import javax.inject.Inject;

/**
 * The mediator of the HTML library page, holding the services the library talks to.
 */
public class LibraryApiMediator extends JsApiMediator {

    @Inject
    LibraryApiMediator(AnalyticsApi analyticsApi, AuthenticationApi authenticationApi,
            ConfigurationApi configurationApi, DeviceApi deviceApi) {
        addService(analyticsApi);
        addService(authenticationApi);
        addService(configurationApi);
        addService(deviceApi);
    }
}
