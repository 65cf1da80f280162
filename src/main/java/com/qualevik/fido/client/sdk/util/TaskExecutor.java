package com.qualevik.fido.client.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background work for the SDK. A task runs doInBackground() on the SDK's worker thread and then
 * onPostExecute() on the main thread; the static helpers run database work on the same worker.
 */
public abstract class TaskExecutor<T> {
    static final String WORKER = "fido-sdk-worker";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(
            r -> new Thread(r, TaskExecutor.WORKER));
    private volatile boolean cancelled;

    public abstract T doInBackground();

    public void onPostExecute(T result) {
    }

    public void onCancelled() {
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final T result = doInBackground();
            main.post(() -> {
                if (cancelled) {
                    onCancelled();
                } else {
                    onPostExecute(result);
                }
            });
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public static void submit(Runnable work) {
        EXECUTOR.execute(work);
    }

    /**
     * Runs the work on the worker and waits for its result; null when it threw. Called from the
     * worker itself, the work runs in place so it cannot wait on itself.
     */
    public static <V> V submitAndWait(Callable<V> work) {
        try {
            if (WORKER.equals(Thread.currentThread().getName())) {
                return work.call();
            }
            Future<V> future = EXECUTOR.submit(work);
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

}
