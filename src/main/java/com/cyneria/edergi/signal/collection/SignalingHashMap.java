package com.cyneria.edergi.signal.collection;

import com.cyneria.edergi.signal.SignalFactory;

import javax.inject.Inject;

/**
 * Holds only a static SignalFactory field filled by static injection.
 */
public class SignalingHashMap {

    @Inject static SignalFactory _signalFactory;
}
