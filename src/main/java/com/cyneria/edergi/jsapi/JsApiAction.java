/*
 * Wraps the data object of one page call in a public final field.
 */
package com.cyneria.edergi.jsapi;

import org.json.JSONObject;

/**
 * A call from the page to a service: data holds "method" and the method's arguments.
 */
public class JsApiAction {

    public final JSONObject data;

    public JsApiAction(JSONObject data) {
        this.data = data;
    }
}
