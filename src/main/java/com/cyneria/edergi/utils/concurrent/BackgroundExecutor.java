/*
 * Adapts the injected scheduled executor service to the plain Executor interface, so callers
 * depend only on execute.
 */
package com.cyneria.edergi.utils.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs tasks on the application's scheduled executor.
 */
@Singleton
public class BackgroundExecutor implements Executor {

    private final ScheduledExecutorService _executorService;

    @Inject
    BackgroundExecutor(ScheduledExecutorService executorService) {
        _executorService = executorService;
    }

    @Override
    public void execute(Runnable runnable) {
        // No delay is applied; if the service has shut down, its rejection reaches the caller.
        _executorService.execute(runnable);
    }
}
