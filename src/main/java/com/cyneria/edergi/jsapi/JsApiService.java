/*
 * The base for services that the mediator routes to. Subclasses supply a name and init JSON, may
 * override call, and push later data with sendUpdate, which sends nothing until the service is
 * registered.
 */
package com.cyneria.edergi.jsapi;

import org.json.JSONObject;

/**
 * A native service that the HTML library's JavaScript talks to, found by its name.
 */
public abstract class JsApiService {

    // The mediator that carries this service's JSON to the page; set when it registers the service.
    JsApiMediator _mediator;

    public abstract String getName();

    /**
     * Whatever this returns is what onActivate sends; null means nothing is sent.
     */
    protected abstract JSONObject getInitJson();

    /**
     * Handles a call from the page. A service without methods ignores it.
     */
    protected void call(JsApiAction action) {
    }

    /**
     * Called when the page activates the service; returns the service's init JSON.
     */
    public JSONObject onActivate() {
        return getInitJson();
    }

    /**
     * Sends the JSON to the page, through the mediator that holds this service.
     */
    protected void sendUpdate(JSONObject update) {
        if (_mediator != null) {
            _mediator.send(this, update);
        }
    }
}
