/*
 * Each test builds LibraryActivity, takes the HtmlLibraryView from the "libraryFragmentTag"
 * fragment, and posts JSON messages of the form {service, action, data} to its registered bridge
 * object. Replies come back as evaluated scripts of the form bridge.receive("service", json),
 * which received checks and parses. The tests cover activation state per service, canOpenURL
 * callbacks, connectivity and sign-in pushes, the analytics opt-in preference, and that unknown
 * input gets no reply.
 */
package com.cyneria.edergi.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.configuration.TestSettings;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.stubs.EntitlementServer;
import com.cyneria.edergi.utils.PreferencesService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives the bridge as the page does, through HtmlLibraryView's JavaScript interface, and reads what
 * the page is sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlLibraryViewTest {

    private LibraryActivity _activity;
    private HtmlLibraryView _view;

    @Before
    public void setUp() {
        _activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        _view = (HtmlLibraryView) _activity.getFragmentManager().findFragmentByTag("libraryFragmentTag").getView();
    }

    /**
     * Calls the object registered under "nativeBridge" directly, the same entry point the page's
     * script uses.
     */
    private void post(String message) {
        ((HtmlLibraryView.Bridge) shadowOf(_view).getJavascriptInterface("nativeBridge")).postMessage(message);
    }

    private void activate(String service) {
        post("{\"service\":\"" + service + "\",\"action\":\"activate\"}");
    }

    private void call(String service, String data) {
        // data is spliced in unquoted, so it must itself be JSON text.
        post("{\"service\":\"" + service + "\",\"action\":\"call\",\"data\":" + data + "}");
    }

    /**
     * The JSON of the last script the page was given, checked to come from the service.
     */
    private JSONObject received(String service) throws JSONException {
        // Only the newest script is read, so each reply must be checked before the next message
        // replaces it.
        String script = shadowOf(_view).getLastEvaluatedJavascript();
        String start = "bridge.receive(\"" + service + "\", ";
        assertTrue(script, script.startsWith(start) && script.endsWith(")"));
        // Strips the prefix and the final parenthesis; for bridge.receive("deviceService",
        // {"update":{}}) what remains is {"update":{}}.
        return new JSONObject(script.substring(start.length(), script.length() - 1));
    }

    @Test
    public void activationAnswersEachServiceInitJson() throws JSONException {
        // The view loads the library page from the packaged assets with JavaScript enabled.
        assertEquals("file:///android_asset/library/index.html", shadowOf(_view).getLastLoadedUrl());
        assertTrue(_view.getSettings().getJavaScriptEnabled());

        activate("analyticsService");
        // An activation reply carries the service name as its path.
        assertEquals("analyticsService", received("analyticsService").getString("path"));

        activate("configurationService");
        JSONObject application = received("configurationService").getJSONObject("update");
        assertEquals("com.cyneria.edergi", application.getString("applicationID"));
        assertEquals("32.5.6", application.getString("applicationVersion"));

        activate("authenticationService");
        // The authentication activation reply starts signed out.
        assertFalse(received("authenticationService").getJSONObject("update").getBoolean("isUserAuthenticated"));

        activate("deviceService");
        JSONObject device = received("deviceService").getJSONObject("update");
        assertTrue(device.getBoolean("isOnline"));
        // Purchasing stays off until the package manager offers a service for the billing bind
        // action; activating again then sends the new value.
        assertFalse(device.getBoolean("isPurchasingEnabled"));

        // A device that offers a billing service turns purchasing on.
        ComponentName billing = new ComponentName("com.android.vending", "BillingService");
        // Registers the billing service component first, then the filter that makes it answer the
        // bind intent.
        shadowOf(_activity.getPackageManager()).addServiceIfNotPresent(billing);
        shadowOf(_activity.getPackageManager()).addIntentFilterForService(billing,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        activate("deviceService");
        assertTrue(received("deviceService").getJSONObject("update").getBoolean("isPurchasingEnabled"));
    }

    @Test
    public void canOpenUrlAnswersItsCallback() throws JSONException {
        call("configurationService", "{\"method\":\"canOpenURL\",\"url\":\"https://example.com/\",\"callbackId\":\"7\"}");
        JSONObject reply = received("configurationService").getJSONObject("update");
        // The reply echoes the callbackId so the page can match it to its request.
        assertEquals("7", reply.getString("callbackId"));
        assertTrue(reply.getBoolean("urlCanBeOpened"));

        call("configurationService", "{\"method\":\"canOpenURL\",\"url\":\"mailto:a@example.com\",\"callbackId\":\"8\"}");
        // A mailto URL cannot be opened until an activity with a VIEW, DEFAULT, mailto filter is
        // registered.
        assertFalse(received("configurationService").getJSONObject("update").getBoolean("urlCanBeOpened"));

        ComponentName mail = new ComponentName("mail", "Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(_activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(_activity.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        call("configurationService", "{\"method\":\"canOpenURL\",\"url\":\"mailto:a@example.com\",\"callbackId\":\"9\"}");
        assertTrue(received("configurationService").getJSONObject("update").getBoolean("urlCanBeOpened"));
    }

    @Test
    public void networkChangeReachesThePage() throws JSONException {
        activate("deviceService");
        Context context = MainApplication.getAppContext();
        // A null active network stands for no connection; the broadcast is then delivered by
        // idling the main looper.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The page receives this update without calling for it; the broadcast pushes it.
        JSONObject update = received("deviceService").getJSONObject("update");
        assertFalse(update.getBoolean("isOnline"));
        // With no network, the type is reported as "UNKNOWN".
        assertEquals("UNKNOWN", update.getString("networkType"));
    }

    @Test
    public void displaySignInOpensTheDialog() {
        call("authenticationService", "{\"method\":\"displaySignIn\"}");
        // The page's displaySignIn call adds the same "authDialog" fragment that the account menu
        // item opens.
        assertNotNull(_activity.getFragmentManager().findFragmentByTag("authDialog"));
    }

    @Test
    public void analyticsCallIsTrackedOnlyAfterAYes() {
        PreferencesService preferences = MainApplication.getApplication().getApplicationGraph().get(PreferencesService.class);
        String custom = "{\"method\":\"trackCustomEvent\",\"event\":{\"analyticsEvent\":\"customEvent3\","
                + "\"variables\":{\"productId\":\"p1\",\"customVariable2\":\"x\"}}}";
        String purchase = "{\"method\":\"trackPurchaseComplete\",\"event\":{\"variables\":"
                + "{\"entitlementCategory\":\"subscription\",\"productId\":\"p2\",\"purchasePrice\":\"1.99\"}}}";

        preferences.setBoolean(R.string.pref_usage_tracking_enabled, false);
        call("analyticsService", custom);
        call("analyticsService", purchase);
        // With tracking off, neither call logs under "Dps.ANALYTICS".
        assertTrue(ShadowLog.getLogsForTag("Dps.ANALYTICS").isEmpty());

        preferences.setBoolean(R.string.pref_usage_tracking_enabled, true);
        call("analyticsService", custom);
        call("analyticsService", purchase);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Dps.ANALYTICS");
        // The event name customEvent3 is logged as CUSTOM_EVENT3, followed by the variables in the
        // order given.
        assertEquals("CUSTOM_EVENT3 productId=p1 customVariable2=x", logs.get(0).msg);
        // entitlementCategory subscription becomes purchaseType=SUBSCRIPTION, and the purchase is
        // logged as FOLIO_PURCHASE_COMPLETE.
        assertEquals("FOLIO_PURCHASE_COMPLETE purchaseType=SUBSCRIPTION productId=p2 purchasePrice=1.99", logs.get(1).msg);
    }

    @Test
    public void signInAndSignOutReachThePage() throws Exception {
        EntitlementServer server = new EntitlementServer(0, Arrays.asList("ada@example.com ada-secret"));
        TestSettings.set("Endpoints/DirectEntitlement", "http://127.0.0.1:" + server.getPort());
        EntitlementService entitlementService =
                MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class);
        final List<String> scripts = new ArrayList<String>();
        // Hooks the mediator's script signal so every script sent to the page is kept, not just
        // the last one evaluated.
        _view._mediator.getScriptSignal().add(new Signal.Handler<String>() {
            @Override
            public void onDispatch(String script) {
                scripts.add(script);
            }
        });
        activate("authenticationService");

        // signIn returns after the token is held, since getToken is read straight after.
        entitlementService.signIn("ada@example.com", "ada-secret");
        // quote yields the token as a JSON string literal, matching how it appears in the scripts.
        String token = JSONObject.quote(entitlementService.getToken());
        entitlementService.logout();
        server.stop();

        // Expected order: the activation reply with path, a state update on sign-in, a separate
        // token update, then the same pair cleared on logout.
        assertEquals(Arrays.asList(
                "bridge.receive(\"authenticationService\", {\"path\":\"authenticationService\",\"update\":"
                        + "{\"isUserAuthenticated\":false,\"userName\":\"\",\"token\":\"\"}})",
                "bridge.receive(\"authenticationService\", {\"update\":{\"isUserAuthenticated\":true,"
                        + "\"userName\":\"ada@example.com\",\"token\":" + token + "}})",
                "bridge.receive(\"authenticationService\", {\"update\":{\"token\":" + token + "}})",
                "bridge.receive(\"authenticationService\", {\"update\":{\"isUserAuthenticated\":false,"
                        + "\"userName\":\"\",\"token\":\"\"}})",
                "bridge.receive(\"authenticationService\", {\"update\":{\"token\":\"\"}})"), scripts);
    }

    @Test
    public void unknownServiceMethodOrMessageIsIgnored() {
        activate("noSuchService");
        call("configurationService", "{\"method\":\"noSuchMethod\"}");
        call("deviceService", "{\"method\":\"noSuchMethod\"}");
        post("not json");
        // No script at all was evaluated, so unknown services, unknown methods and non-JSON text
        // all go unanswered.
        assertNull(shadowOf(_view).getLastEvaluatedJavascript());
    }
}
