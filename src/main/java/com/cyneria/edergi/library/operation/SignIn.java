/*
 * A state-changing operation owned by the library model, so while it runs the model's signIn and
 * signOut return null. Its work passes the stored username and password to the authentication
 * provider. Any exception from the provider becomes the operation's throwable.
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.library.model.LibraryModel;

import javax.inject.Inject;

/**
 * Signs the user in through the authentication provider.
 */
public class SignIn extends Operation<Void> {

    @Inject AuthenticationProvider _authenticationProvider;
    @Inject LibraryModel _libraryModel;

    String _username;
    String _password;

    SignIn() {
        super(true);
    }

    @Override
    public void postConstruct() {
        super.postConstruct();
        setOwner(_libraryModel);
    }

    @Override
    protected void doWork() throws Throwable {
        _authenticationProvider.signIn(_username, _password);
    }
}
