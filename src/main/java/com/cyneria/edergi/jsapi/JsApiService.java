package com.cyneria.edergi.jsapi;

import org.json.JSONObject;

/**
 * A native service that the HTML library's JavaScript talks to, found by its name.
 */
public abstract class JsApiService {

    public abstract String getName();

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

    protected void sendUpdate(JSONObject update) {
    }
}
