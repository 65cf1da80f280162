package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Worker backed by its own ScheduledExecutorService. Once dismissed, that executor is shut down
 * for good.
 */
public class SchedulerWorker extends TaskScheduler.TaskWorker implements Dismissible {
    public final ScheduledExecutorService executor;

    /**
     * Volatile, so a dismiss on one thread is seen by scheduling calls on other threads.
     */
    public volatile boolean disposed;

    /**
     * Constructs a SchedulerWorker.
     *
     * @param factory the ThreadFactory to be used for the ScheduledExecutorService
     */
    public SchedulerWorker(ThreadFactory factory) {
        executor = ExecutorFactory.create(factory);
    }

    @NonNull
    @Override
    public Dismissible scheduleNow(@NonNull Runnable run) {
        // Passing a null unit is fine here: a zero delay takes the submit path and never reads the
        // unit.
        return scheduleDelayed(run, 0, null);
    }

    @Override
    public void dismiss() {
        // Two racing calls may both reach shutdownNow. Repeating it has no extra effect.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @NonNull
    @Override
    public Dismissible scheduleDelayed(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        // After dismissal, work is dropped and an inert handle is returned instead of throwing.
        if (disposed) {
            return EmptyDismissible.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    /**
     * Schedules the task by wrapping it into a task that holds both the Runnable
     * and the Future returned by the executor.
     *
     * @param run       the Runnable to execute
     * @param delay     the delay amount, non-positive values indicate non-delayed scheduling
     * @param unit      the time unit
     * @param saveActionsCallback if not null, the container the wrapperTask is added to
     *                   before scheduling and removed from if the executor rejects it
     * @return the wrapperTask wrapper instance over the Runnable
     */
    @NonNull
    public CancellableFutureTask scheduleActual(Runnable run, long delay, @NonNull TimeUnit unit,
                                                @Nullable FileAcceptor saveActionsCallback) {
        ObjectChecks.requireNonNull(run, "run is null");

        CancellableFutureTask wrapperTask = new CancellableFutureTask(run, saveActionsCallback);

        if (saveActionsCallback != null) {
            // If the container refuses the task, it is returned without ever being scheduled.
            if (!saveActionsCallback.isAvailable(wrapperTask)) {
                return wrapperTask;
            }
        }

        try {
            Future<?> future;
            // A zero or negative delay runs the task at once through submit.
            if (delay <= 0) {
                future = executor.submit((Callable<Object>) wrapperTask);
            } else {
                future = executor.schedule((Callable<Object>) wrapperTask, delay, unit);
            }
            // The future is attached after scheduling, so the task may already be running when it
            // is set.
            wrapperTask.setFuture(future);
        } catch (RejectedExecutionException ex) {
            if (saveActionsCallback != null) {
                // Takes the task back out of the container, so it does not hold a task that will
                // never run.
                saveActionsCallback.accepts(wrapperTask);
            }
            // The rejection is reported, not thrown. The caller still gets a task whose future was
            // never set.
            CoroutineUtils.onError(ex);
        }

        return wrapperTask;
    }

}
