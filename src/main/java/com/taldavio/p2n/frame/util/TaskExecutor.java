/*
 * Runs runnables on a shared thread pool. scheduleOrSubmit picks how to hand off a task by the
 * executor's type: it schedules when there is a delay, submits to an ExecutorService, or falls
 * back to plain execute. execute always passes a delay of 0.
 */
package com.taldavio.p2n.frame.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    /**
     * Uses twice the processor count as the thread count, so 4 cores give 8 threads. It is a
     * scheduled pool, so delayed tasks are supported.
     */
    public static final Executor defaultExecutor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    private static Executor executor;
    private static final ThreadLocal<String> threadName;
    public static final TaskDelegate defaultDelegate = new DefaultTaskDelegate();
    private static TaskDelegate delegate;
    private static final List<Object> pendingObjects;
    static {
        executor = defaultExecutor;
        threadName = new ThreadLocal<>();
        delegate = defaultDelegate;
        pendingObjects = new ArrayList<>();
    }

    private static Future<?> scheduleOrSubmit(Runnable runnable, long delay) {
        Future<?> future = null;
        // A positive delay needs a ScheduledExecutorService; any other executor throws
        // IllegalArgumentException.
        if (delay > 0) {
            if (executor instanceof ScheduledExecutorService) {
                future = ((ScheduledExecutorService) executor).schedule(runnable, delay, TimeUnit.MILLISECONDS);
            } else {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            }
        } else if (executor instanceof ExecutorService) {
            // An exception from the runnable is held in this Future, and execute discards it, so
            // the exception is not rethrown.
            future = ((ExecutorService) executor).submit(runnable);
        } else {
            // A plain Executor gives no Future, so null is returned.
            executor.execute(runnable);
        }
        return future;
    }

    public static void execute(final Runnable runnable) {
        scheduleOrSubmit(runnable, 0);
    }
}
