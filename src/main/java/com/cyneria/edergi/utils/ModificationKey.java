/*
 * An injectable singleton with no state; only the identity of its single instance matters.
 */
package com.cyneria.edergi.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The one key of an application graph. Content only takes changes through its key-taking setters
 * from a caller that holds this key.
 */
@Singleton
public class ModificationKey {

    @Inject
    ModificationKey() {
    }
}
