/*
 * Drives the sign-in dialog of LibraryActivity against a local EntitlementServer stub that accepts
 * one email and password pair. Each test points the DirectEntitlement endpoint at the stub and
 * builds the activity. It then opens the dialog from the account menu item, fills the fields and
 * clicks, and waits for any progress dialog to close. Outcomes are read from the shared
 * EntitlementService, from the dialog's message text and from the requests the stub recorded.
 */
package com.cyneria.edergi.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.configuration.TestSettings;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.stubs.EntitlementServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationFragmentTest {

    private EntitlementServer _server;
    private LibraryActivity _activity;
    private final EntitlementService _entitlementService =
            MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class);

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the real port is read back through getPort, so the endpoint set
        // below matches the stub.
        _server = new EntitlementServer(0, Arrays.asList("ada@example.com ada-secret"));
        TestSettings.set("Endpoints/DirectEntitlement", "http://127.0.0.1:" + _server.getPort());
        _activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the stub after every test so it does not outlive the test.
        _server.stop();
    }

    /**
     * Opens the dialog from the action bar's account item.
     */
    private AuthenticationFragment openDialog() {
        shadowOf(_activity).clickMenuItem(R.id.action_account);
        // Yields null if the click added no fragment under the "authDialog" tag.
        return (AuthenticationFragment) _activity.getFragmentManager().findFragmentByTag("authDialog");
    }

    /**
     * Signs in from the dialog and waits until the progress shown, if any, ends.
     */
    private AuthenticationFragment signIn(String email, String password) throws Exception {
        AuthenticationFragment fragment = openDialog();
        ((EditText) fragment.getView().findViewById(R.id.auth_email)).setText(email);
        ((EditText) fragment.getView().findViewById(R.id.auth_password)).setText(password);
        fragment.getView().findViewById(R.id.auth_sign_in).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls at most 500 times at 10 ms, around five seconds, while the newest dialog is a
        // showing ProgressDialog. Each round idles the main looper so the request's result can be
        // posted back.
        for (int i = 0; i < 500 && progress instanceof ProgressDialog && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs work posted after the progress closed. It is the only idle when no
        // progress dialog appeared, as with an empty field.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static String message(AuthenticationFragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.auth_message)).getText().toString();
    }

    @Test
    public void goodCredentialsSignInAndTheDialogSignsOut() throws Exception {
        // A successful sign-in removes the dialog, so isAdded is false.
        assertFalse(signIn("ada@example.com", "ada-secret").isAdded());
        assertTrue(_entitlementService.isAuthenticated());
        assertNotNull(_entitlementService.getToken());

        AuthenticationFragment fragment = openDialog();
        assertEquals("Signed in as ada@example.com", message(fragment));
        fragment.getView().findViewById(R.id.auth_sign_out).performClick();
        LibraryModel model = MainApplication.getApplication().getApplicationGraph().get(LibraryModel.class);
        // Sign-out runs as the model's state-changing operation; this waits up to around five
        // seconds for it to clear, without idling the main looper.
        for (int i = 0; i < 500 && model.getCurrentStateChangingOperation() != null; i++) {
            Thread.sleep(10);
        }
        assertFalse(_entitlementService.isAuthenticated());
    }

    @Test
    public void wrongPasswordIsRefusedAndAnEmptyFieldMakesNoRequest() throws Exception {
        AuthenticationFragment fragment = signIn("ada@example.com", "wrong");
        assertTrue(fragment.isAdded());
        assertEquals(_activity.getString(R.string.auth_invalid_credentials), message(fragment));
        assertFalse(_entitlementService.isAuthenticated());

        // The dialog is still open after the refusal, so this signIn reaches the same fragment
        // whose message is asserted next.
        signIn("ada@example.com", "");
        assertEquals(_activity.getString(R.string.auth_empty_field), message(fragment));
        // Only the wrong-password attempt reached the stub; the empty password was refused before
        // any request.
        assertEquals(1, _server.received().size());
    }
}
