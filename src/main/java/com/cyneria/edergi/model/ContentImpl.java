/*
 * Every content object takes its key from the application's graph in its constructor. The graph
 * must therefore exist before any content is built, including rows ORMLite reads. Operation sets
 * and clears the current state-changing operation, passing its own injected key through the same
 * check.
 */
package com.cyneria.edergi.model;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.library.operation.Operation;
import com.cyneria.edergi.utils.ModificationKey;

/**
 * Base of the content that operations change. Changes go through key-taking setters, which refuse
 * any key but the application graph's own.
 */
public abstract class ContentImpl {

    // The graph's key, taken when the content is built.
    private ModificationKey modificationKey;

    // The state-changing operation that currently works on this content, if any.
    private volatile Operation<?> _currentStateChangingOperation;

    protected ContentImpl() {
        // Runs for every subclass, including the no-argument constructors ORMLite calls, so each
        // object holds the key it compares against.
        modificationKey = MainApplication.getApplication().getApplicationGraph().get(ModificationKey.class);
    }

    public Operation<?> getCurrentStateChangingOperation() {
        return _currentStateChangingOperation;
    }

    public void setCurrentStateChangingOperation(ModificationKey key, Operation<?> operation) {
        // A wrong key throws before the field changes, so the current operation stays as it was.
        checkKey(key);
        _currentStateChangingOperation = operation;
    }

    protected void checkKey(ModificationKey key) {
        // Compares references, so a distinct key object is refused even if it would be equal.
        if (key != modificationKey) {
            throw new IllegalArgumentException("Content can only be modified with its own modification key");
        }
    }
}
