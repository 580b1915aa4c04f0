package com.cyneria.edergi.signal;

import javax.inject.Inject;

/**
 * An injectable class with an empty constructor and no other members.
 */
public class SignalFactory {

    @Inject
    SignalFactory() {
    }
}
