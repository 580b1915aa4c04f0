/*
 * Keeps handlers in two lists guarded by the object's lock: all handlers, and the subset that
 * dispatch drops after one call. Dispatch copies the list under the lock and calls the handlers
 * after releasing it, so handler code never runs while the lock is held.
 */
package com.cyneria.edergi.signal;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches a value to its handlers, in the order they were added. A handler added with addOnce
 * is removed before it is called. Handlers may be added and removed from any thread, including from
 * inside a dispatch.
 */
public class Signal<T> {

    public interface Handler<T> {
        void onDispatch(T value);
    }

    private final List<Handler<T>> _handlers = new ArrayList<Handler<T>>();
    /**
     * Subset of _handlers that the next dispatch removes; addOnce goes through add, so every entry
     * here is also in _handlers.
     */
    private final List<Handler<T>> _onceHandlers = new ArrayList<Handler<T>>();

    public synchronized void add(Handler<T> handler) {
        // A handler already present is not added again, so it is called at most once per dispatch.
        if (!_handlers.contains(handler)) {
            _handlers.add(handler);
        }
    }

    public synchronized void addOnce(Handler<T> handler) {
        // If the handler was already added with add, it becomes a one-time handler and keeps its
        // place in the order.
        add(handler);
        _onceHandlers.add(handler);
    }

    public synchronized void remove(Handler<T> handler) {
        _handlers.remove(handler);
        _onceHandlers.remove(handler);
    }

    public void dispatch(T value) {
        List<Handler<T>> handlers;
        synchronized (this) {
            // Handlers run on this copy, so additions or removals they make take effect from the
            // next dispatch.
            handlers = new ArrayList<Handler<T>>(_handlers);
            _handlers.removeAll(_onceHandlers);
            _onceHandlers.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.onDispatch(value);
        }
    }
}
