/*
 * Runs a state-changing Operation owned by the shared LibraryModel on an executor that works
 * inline. It records, in order, what the work and the removed and work-done signals see of the
 * model's current operation. The work is current while it runs, and both signals fire after the
 * model has cleared it, even when the work throws.
 */
package com.cyneria.edergi.library.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.ModificationKey;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationTest {

    /**
     * Runs the work on the calling thread, so start returns only after the work and both signals,
     * and the events list is complete.
     */
    private static final Executor INLINE = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    };

    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private final LibraryModel _model = _graph.get(LibraryModel.class);
    private final List<String> _events = new ArrayList<String>();

    /** A state-changing operation owned by the library model; its work records what it sees. */
    private class Work extends Operation<Void> {
        private final RuntimeException _failure;

        Work(RuntimeException failure) {
            super(true);
            _failure = failure;
            _key = _graph.get(ModificationKey.class);
            setOwner(_model);
            getRemovedSignal().add(recorder("removed"));
            getWorkDoneSignal().add(recorder("done"));
        }

        @Override
        protected void doWork() {
            _events.add(_model.getCurrentStateChangingOperation() == this ? "current" : "not current");
            if (_failure != null) {
                throw _failure;
            }
        }
    }

    private Signal.Handler<Operation<Void>> recorder(final String event) {
        return new Signal.Handler<Operation<Void>>() {
            @Override
            public void onDispatch(Operation<Void> operation) {
                // Adds " while current" only if the model still reports an operation; the expected
                // lists contain none, so the model has cleared it before each signal.
                _events.add(event + (_model.getCurrentStateChangingOperation() == null ? "" : " while current"));
            }
        };
    }

    @Test
    public void stateChangingOperationIsCurrentUntilRemoved() throws Exception {
        Work work = new Work(null);
        work.start(INLINE);

        assertEquals("[current, removed, done]", _events.toString());
        assertNull(work.getThrowable());
        try {
            work.start(INLINE);
            fail("A second start must be refused");
        }
        catch (Operation.DoubleStartException expected) {
            // The refused start runs neither the work nor a signal, so the list stays at three
            // events.
            assertEquals(3, _events.size());
        }
    }

    @Test
    public void failureReachesThrowableAndWorkDone() throws Exception {
        RuntimeException failure = new RuntimeException("broken");
        Work work = new Work(failure);
        work.start(INLINE);

        // The exception thrown by doWork does not leave start; it is kept as the throwable.
        assertSame(failure, work.getThrowable());
        assertEquals("[current, removed, done]", _events.toString());
    }
}
