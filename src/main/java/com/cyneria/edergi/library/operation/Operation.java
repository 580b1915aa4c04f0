/*
 * Subclasses are built through OperationFactory, which fills their fields before postConstruct.
 * Then start hands run to the given executor exactly once. run calls doWork unless the operation
 * was cancelled first, and keeps any throwable for getThrowable. Its finally block clears the
 * owner's current operation if it is still this one, dispatching removed before work-done. Both
 * the owner and its current operation are ContentImpl state, changed only with the injected
 * modification key.
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.model.ContentImpl;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.ModificationKey;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * A piece of work that runs once on an executor. A state-changing operation is its owner's current
 * state-changing operation from its start until its work ends; the removed signal fires when it
 * stops being so. The work-done signal fires after that, whether the work succeeded or threw.
 *
 * @param <P> the type of progress the operation reports
 */
public abstract class Operation<P> {

    public static class DoubleStartException extends Exception {

        private static final long serialVersionUID = 1L;

        public DoubleStartException(String message) {
            super(message);
        }
    }

    /**
     * Passed to the owner's setter, which throws IllegalArgumentException unless this is the
     * owner's own key.
     */
    @Inject protected ModificationKey _key;

    private final boolean _isStateChanging;
    /**
     * Without an owner, the operation runs the same way but sets and clears no current operation.
     */
    private ContentImpl _owner;
    /**
     * Guarded by start's lock and never reset, so an operation runs at most once.
     */
    private boolean _started = false;
    /**
     * Volatile, so a cancel from another thread is seen by run and by doWork's isCancelled checks.
     */
    private volatile boolean _cancelled = false;
    /**
     * Written on the executor's thread and read from any thread; volatile makes the write visible
     * to those readers.
     */
    private volatile Throwable _throwable;

    private final Signal<Operation<P>> _workDoneSignal = new Signal<Operation<P>>();
    private final Signal<Operation<P>> _removedSignal = new Signal<Operation<P>>();

    protected Operation(boolean isStateChanging) {
        _isStateChanging = isStateChanging;
    }

    /**
     * Called by OperationFactory once the operation is injected and its arguments are set.
     */
    public void postConstruct() {
    }

    public void setOwner(ContentImpl owner) {
        _owner = owner;
    }

    /**
     * synchronized makes the check and the set of _started one step, so a second or concurrent
     * call gets DoubleStartException.
     */
    public synchronized void start(Executor executor) throws DoubleStartException {
        if (_started) {
            throw new DoubleStartException(getClass().getSimpleName() + " was already started");
        }
        _started = true;

        // Set before the work is queued, so the owner already reports this operation when start
        // returns, before run begins.
        if (_isStateChanging && _owner != null) {
            _owner.setCurrentStateChangingOperation(_key, this);
        }

        // run is private, so the finally bookkeeping can't be overridden; the executor decides the
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Operation.this.run();
            }
        });
    }

    /**
     * Only sets the flag: work already running stops only where doWork checks isCancelled.
     */
    public void cancel() {
        _cancelled = true;
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    /**
     * What doWork threw, or null.
     */
    public Throwable getThrowable() {
        return _throwable;
    }

    public Signal<Operation<P>> getWorkDoneSignal() {
        return _workDoneSignal;
    }

    public Signal<Operation<P>> getRemovedSignal() {
        return _removedSignal;
    }

    protected abstract void doWork() throws Throwable;

    private void run() {
        try {
            // An operation cancelled before it runs skips doWork, yet it still clears its owner's
            // current operation and dispatches both signals.
            if (!_cancelled) {
                doWork();
            }
        }
        catch (Throwable throwable) {
            // The throwable is logged and kept instead of rethrown, so the executor never receives
            // it. Listeners learn of a failure through getThrowable.
            DpsLog.w(DpsLogCategory.OPERATION, throwable, "%s failed", getClass().getSimpleName());
            _throwable = throwable;
        }
        finally {
            // Clears only if the owner still names this operation, so an operation set in its
            // place later stays current. The removed signal fires only on that clearing.
            if (_isStateChanging && _owner != null && _owner.getCurrentStateChangingOperation() == this) {
                _owner.setCurrentStateChangingOperation(_key, null);
                _removedSignal.dispatch(this);
            }
            // Fires last on every path, so a work-done listener sees the owner already cleared.
            _workDoneSignal.dispatch(this);
        }
    }
}
