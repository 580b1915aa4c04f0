/*
 * Each create method takes the operation from the Dagger graph, so its injected fields are filled
 * before anything else. The package-private argument fields are written next, and postConstruct
 * comes last so that overrides such as SignIn's see both. None of the methods starts the
 * operation.
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.model.Folio;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates operations through the application graph, sets their arguments and calls postConstruct.
 */
@Singleton
public class OperationFactory {

    private final ObjectGraph _graph;

    @Inject
    OperationFactory(ObjectGraph graph) {
        _graph = graph;
    }

    public SignIn createSignIn(String username, String password) {
        SignIn signIn = _graph.get(SignIn.class);
        signIn._username = username;
        signIn._password = password;
        signIn.postConstruct();
        return signIn;
    }

    public SignOut createSignOut() {
        SignOut signOut = _graph.get(SignOut.class);
        signOut.postConstruct();
        return signOut;
    }

    /**
     * articleIndex is where FolioParse starts its wrap-round reading order, and it must not be
     * negative.
     */
    public FolioParse createFolioParse(Folio folio, int articleIndex) {
        FolioParse folioParse = _graph.get(FolioParse.class);
        folioParse._folio = folio;
        folioParse._articleIndex = articleIndex;
        folioParse.postConstruct();
        return folioParse;
    }
}
