package com.cyneria.edergi;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.cyneria.edergi.auth.AuthProgressDialogFactory;
import com.cyneria.edergi.auth.AuthenticationFragment;
import com.cyneria.edergi.auth.AuthenticationHandlerFactory;
import com.cyneria.edergi.auth.ISignInHandler;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.library.operation.SignIn;
import com.cyneria.edergi.purchasing.PurchasingActivity;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.AssetUtils;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.ExternalIntentHandler;
import com.cyneria.edergi.utils.NetworkUtils;

import javax.inject.Inject;

/*
 * Activity used to host the library and library archive.
 */
public class LibraryActivity extends PurchasingActivity implements ISignInHandler {

    /**
     * These are set by the constructor's injection, so they are available from onCreate onward.
     */
    @Inject DeviceUtils _deviceUtils;
    @Inject LibraryModel _libraryModel;
    @Inject ExternalIntentHandler _externalIntentHandler;
    @Inject AuthenticationHandlerFactory _authenticationHandlerFactory;
    @Inject AuthProgressDialogFactory _authProgressDialogFactory;
    @Inject NetworkUtils _networkUtils;
    @Inject SettingsService _settingsService;
    @Inject AssetUtils _assetUtils;

    public LibraryActivity() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make sure this is the root activity of the app.
        if (!this.isTaskRoot()
                && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
            // Started with FLAG_ACTIVITY_NEW_TASK but not as the root of its task. Finishing
            // leaves the task with its existing root instead of stacking a second library on it.
            DpsLog.w(DpsLogCategory.ACTIVITY, "FolioActivity should only launch as the root activity. Finishing.");
            finish();
            // Return so that no view or fragment transaction is set up on an activity that is
            // already finishing.
            return;
        }

        // Set the requested orientation from the manifest.
        _deviceUtils.setOrientationFromManifestLock(this);

        // Inflate view for this activity.
        super.setContentView(R.layout.activity_library);

        // Get fragment transaction for replacing current fragment.
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();

        // Get library fragment if exists.
        Fragment libraryFragment = getFragmentManager().findFragmentByTag("libraryFragmentTag");

        // If library fragment doesn't exist.
        if (libraryFragment == null) {

            // Create library fragment
            if (isHTMLLibraryEnabled()) {
                // The library type is chosen only when no fragment with the tag exists. An
                // existing fragment is reused whatever the asset state is now.
                libraryFragment = new HtmlLibraryFragment();
            } else {
                libraryFragment = new NativeLibraryFragment();
            }
        }

        // Replace/add library fragment.
        fragmentTransaction.replace(R.id.library_container, libraryFragment, "libraryFragmentTag");
        // The tag is how showAuthentication's neighbours and signIn find the library fragment, so
        // it must match the lookups in this class.
        fragmentTransaction.commit();
    }

    /**
     * The action bar holds the account item, whichever library is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.library_activity_actionbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_account) {
            showAuthentication();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showAuthentication() {

        // Get authentication fragment if exists.
        Fragment fragment = getFragmentManager().findFragmentByTag("authDialog");

        // If authentication fragment does not exists.
        if (fragment == null) {

            // Create fragment.
            AuthenticationFragment authenticationFragment = new AuthenticationFragment();

            // Show authentication fragment.
            authenticationFragment.show(getFragmentManager(), "authDialog");

            // Runs the show transaction at once, so an immediate second call finds the dialog by
            // tag and does not add another.
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * The native alert is suppressed exactly when the HTML library is in use.
     */
    public boolean shouldDisableNativeAlert() {
        return isHTMLLibraryEnabled();
    }

    /**
     * Delegates to the library fragment when it handles sign-in, otherwise to the library model. A
     * null result means sign-in could not start yet. A retry is queued for when the current
     * state-changing operation is removed, and this caller still receives null.
     */
    @Override
    public SignIn signIn(final String username, final String password) {

        // Get fragment.
        Fragment fragment = getFragmentManager().findFragmentByTag("libraryFragmentTag");

        SignIn signIn;
        if (fragment instanceof ISignInHandler) {
            signIn = ((ISignInHandler) fragment).signIn(username, password);
        }
        else {
            signIn = _libraryModel.signIn(username, password);
        }

        // Hook up the authentication UI.
        if (signIn == null) {

            // Wait for our pending state-changing operation to become able to accept a sign-in request.
            // Once done, attempt to start our log in again.
            _libraryModel.getCurrentStateChangingOperation().getRemovedSignal().addOnce(new Signal.Handler() {
                @Override
                public void onDispatch(Object signal) {
                    // The retry may itself return null, which queues another one-time retry on the
                    // next operation.
                    LibraryActivity.this.signIn(username, password);
                }
            });
        }

        return signIn;
    }

    /**
     * Checked on every call, so the answer follows whether the asset exists at that moment.
     */
    private boolean isHTMLLibraryEnabled() {
        // Enable HTML library if its asset exists
        return _assetUtils.isHtmlLibraryAvailable();
    }
}
