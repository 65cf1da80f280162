/*
 * Keeps one shared cached pool of daemon threads and offers static helpers that submit work to it,
 * either returning the Future or blocking the caller until the result is ready.
 */
package com.qualevik.sdk.face.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor2 {

    // Daemon threads so pending tasks never keep the process alive.
    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = Executors.defaultThreadFactory().newThread(r);
        t.setDaemon(true);
        return t;
    });

    /**
     * Blocks until the callable finishes. An exception thrown by the callable surfaces wrapped in
     * an ExecutionException from Future.get.
     */
    public static <T> T submitAndWait(Callable<T> callable) throws Exception {
        Future<T> task = executor.submit(callable);
        return task.get();
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static Future<?> submitRunnable(Runnable runnable) {
        return executor.submit(runnable);
    }
}
