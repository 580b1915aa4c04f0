/*
 * Runs the account dialog: onCreateView chooses the signed-in or signed-out layout, signIn checks
 * the fields and starts a sign-in through the host activity, and onSignInDone closes the dialog or
 * shows the error. _progressDialog marks a sign-in in flight; it is set before the completion
 * handler is added and cleared on the first completion.
 */
package com.cyneria.edergi.auth;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.ViewerException;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.library.operation.Operation;
import com.cyneria.edergi.library.operation.SignIn;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * The account dialog. Signed out, it asks for an email address and a password and signs in through
 * its activity, an ISignInHandler: it closes when the sign-in succeeds and says why when it fails.
 * Signed in, it shows who and offers sign-out.
 */
public class AuthenticationFragment extends DialogFragment {

    @Inject AuthenticationProvider _authenticationProvider;
    @Inject AuthProgressDialogFactory _authProgressDialogFactory;
    @Inject LibraryModel _libraryModel;
    @Inject ThreadUtils _threadUtils;

    private TextView _messageView;
    private EditText _emailView;
    private EditText _passwordView;

    // Shown while a sign-in runs; null when none does.
    private ProgressDialog _progressDialog;

    public AuthenticationFragment() {
        // Injecting in the constructor fills the @Inject fields before any lifecycle callback
        // reads them.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is used directly, so the fragment must be shown as a dialog.
        getDialog().setTitle(R.string.account);
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        _messageView = (TextView) view.findViewById(R.id.auth_message);
        _emailView = (EditText) view.findViewById(R.id.auth_email);
        _passwordView = (EditText) view.findViewById(R.id.auth_password);

        // Only the form or only the sign-out button stays visible; both click listeners are
        // attached anyway.
        if (_authenticationProvider.isAuthenticated()) {
            _messageView.setText(getString(R.string.auth_signed_in_as, _authenticationProvider.getUserName()));
            view.findViewById(R.id.auth_form).setVisibility(View.GONE);
        }
        else {
            view.findViewById(R.id.auth_sign_out).setVisibility(View.GONE);
        }

        view.findViewById(R.id.auth_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        view.findViewById(R.id.auth_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a null result from signOut the dialog stays open and shows auth_busy;
                // otherwise it closes.
                if (_libraryModel.signOut() == null) {
                    _messageView.setText(R.string.auth_busy);
                }
                else {
                    // Allowing state loss lets the dialog close even after the activity saved its
                    // state.
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    private void signIn() {
        // The email is trimmed, the password is not, so a password's spaces count.
        String user = _emailView.getText().toString().trim();
        String password = _passwordView.getText().toString();
        if (user.isEmpty() || password.isEmpty()) {
            _messageView.setText(R.string.auth_empty_field);
            return;
        }

        // The host activity must implement ISignInHandler, or this cast throws ClassCastException.
        final SignIn signIn = ((ISignInHandler) getActivity()).signIn(user, password);
        if (signIn == null) {
            _messageView.setText(R.string.auth_sign_in_queued);
            return;
        }

        _messageView.setText(null);
        // Shown before the handler is added, since onSignInDone treats a null _progressDialog as
        // already handled.
        _progressDialog = _authProgressDialogFactory.show(getActivity());
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                onSignInDone(signIn);
            }
        };
        signIn.getWorkDoneSignal().addOnce(new Signal.Handler<Operation<Void>>() {
            @Override
            public void onDispatch(Operation<Void> operation) {
                // runOnUiThread keeps the view updates and the _progressDialog check on the UI
                // thread, whatever thread dispatches the signal.
                _threadUtils.runOnUiThread(done);
            }
        });
        // The sign-in may have ended before the handler was added.
        if (_libraryModel.getCurrentStateChangingOperation() != signIn) {
            // If the signal also fires, the second onSignInDone finds _progressDialog null and
            // returns, so the result is shown once.
            done.run();
        }
    }

    /**
     * Runs on the UI thread, once per sign-in even when called twice.
     */
    private void onSignInDone(SignIn signIn) {
        if (_progressDialog == null) {
            return;
        }
        _progressDialog.dismiss();
        _progressDialog = null;

        Throwable throwable = signIn.getThrowable();
        if (throwable == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Prefers the exception's own text; otherwise auth_failed with the detail message, e.g. an
        // EntitlementException coded PARSE_ERROR shows auth_failed with "Unreadable sign-in
        // answer".
        String message = throwable instanceof ViewerException
                ? ((ViewerException) throwable).getUserFacingErrorMessage() : null;
        _messageView.setText(message != null ? message : getString(R.string.auth_failed, throwable.getMessage()));
    }
}
