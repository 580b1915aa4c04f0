/*
 * Supplies a thread-naming factory for executors, and two ways to run work on Android's main
 * thread through a Handler bound to the main looper.
 */
package com.cyneria.edergi.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadUtils {

    /**
     * Bound to the main looper whichever thread builds this object, so posts always reach the UI
     * thread.
     */
    private final Handler _uiHandler = new Handler(Looper.getMainLooper());

    @Inject
    ThreadUtils() {
    }

    /**
     * Names each thread "name-N", N counting from 1.
     */
    public static ThreadFactory getNamedThreadFactory(final String name) {
        return new ThreadFactory() {
            // One counter per factory, so two factories named "net" each produce "net-1", then
            // "net-2".
            private final AtomicInteger _count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, name + "-" + _count.incrementAndGet());
            }
        };
    }

    /**
     * Runs at once when called on the UI thread, otherwise posts to it.
     */
    public void runOnUiThread(Runnable runnable) {
        // Comparing loopers identifies the main thread; on a thread without a looper, myLooper is
        // null and the task is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }
        else {
            _uiHandler.post(runnable);
        }
    }

    /**
     * Posts to the UI thread after delayMillis. With removePending, a post of the same runnable
     * that is still waiting is dropped first, so the delay starts again.
     */
    public void postOnUiThread(Runnable runnable, long delayMillis, boolean removePending) {
        if (removePending) {
            // Removes every waiting post of this same Runnable instance, matched by identity, not
            // only the latest one.
            _uiHandler.removeCallbacks(runnable);
        }
        _uiHandler.postDelayed(runnable, delayMillis);
    }
}
