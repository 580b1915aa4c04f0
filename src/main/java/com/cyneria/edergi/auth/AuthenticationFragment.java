package com.cyneria.edergi.auth;

import android.app.DialogFragment;

public class AuthenticationFragment extends DialogFragment {
}
