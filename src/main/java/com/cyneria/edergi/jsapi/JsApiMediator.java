/*
 * Routes JSON messages from a page to named services and turns the services' replies into
 * JavaScript for the page. Subclasses register services with addService, which also points each
 * service back at this mediator. onMessage parses a message, looks up its service and runs the
 * activate or call action. send wraps any reply as a bridge.receive script and dispatches it on
 * the script signal.
 */
package com.cyneria.edergi.jsapi;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.signal.Signal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries messages between a page and the native services it names. The page sends
 * {"service": name, "action": "activate"} or {"service": name, "action": "call", "data": {"method": ...}};
 * each JSON a service answers or sends goes back as the script bridge.receive(name, json), which the
 * script signal hands to whoever shows the page.
 */
public class JsApiMediator {

    /**
     * Keyed by service name; adding a second service with the same name replaces the first.
     */
    private final Map<String, JsApiService> _services = new HashMap<String, JsApiService>();
    private final Signal<String> _scriptSignal = new Signal<String>();

    protected void addService(JsApiService service) {
        // Linking the service first lets its sendUpdate reach this mediator.
        service._mediator = this;
        _services.put(service.getName(), service);
    }

    /**
     * Dispatches each piece of JavaScript that the page is to evaluate.
     */
    public Signal<String> getScriptSignal() {
        return _scriptSignal;
    }

    /**
     * Handles one message from the page. Messages for unknown services or actions, and ones that are
     * not JSON, are logged and dropped.
     */
    public void onMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // A missing service or action key makes getString throw JSONException, so the message
            // is logged as malformed.
            JsApiService service = _services.get(json.getString("service"));
            String action = json.getString("action");
            if (service == null) {
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "No service for message %s", message);
            }
            else if (action.equals("activate")) {
                // The init JSON is sent back at once; a null init sends nothing.
                send(service, service.onActivate());
            }
            else if (action.equals("call")) {
                // A call without a data object throws and is logged as malformed; call returns
                // nothing, so any answer goes through sendUpdate.
                service.call(new JsApiAction(json.getJSONObject("data")));
            }
            else {
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown action in message %s", message);
            }
        }
        catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Malformed message %s", message);
        }
    }

    /**
     * The name is quoted as a JSON string literal; for example, a service named device sending
     * {"a":1} gives bridge.receive("device", {"a":1}).
     */
    void send(JsApiService service, JSONObject json) {
        if (json != null) {
            _scriptSignal.dispatch("bridge.receive(" + JSONObject.quote(service.getName()) + ", " + json + ")");
        }
    }
}
