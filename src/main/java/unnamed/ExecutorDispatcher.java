/*
 * Coroutine dispatcher backed by a plain Executor: dispatch hands each Runnable to it, and
 * scheduleResume uses it for delays when it is a ScheduledExecutorService. A rejected task cancels
 * the owning context with a CancellationException whose cause is the RejectedExecutionException,
 * and the work is then routed elsewhere instead of being dropped. Equality, hash and string form
 * all follow the wrapped executor.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class ExecutorDispatcher extends CloseableCoroutineContext
        implements ResumeScheduler {

    @NotNull
    public final Executor executor;

    public ExecutorDispatcher(@NotNull Executor executor) {
        this.executor = executor;
        // The field is assigned before the null check, so a null executor still fails
        // construction.
        Preconditions2.checkNotNull(executor);
    }

    /**
     * Only an ExecutorService can be shut down, and any other Executor is left as it is; shutdown
     * lets tasks already submitted finish.
     */
    @Override
    public void close() {
        Executor executor = this.executor;
        if (!(executor instanceof ExecutorService)) {
            executor = null;
        }
        ExecutorService service = (ExecutorService) executor;
        if (service != null) {
            service.shutdown();
        }
    }

    @Override
    public void dispatch(@NotNull CoroutineContextNode context, @NotNull Runnable command) {
        try {
            this.executor.execute(command);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            CoroutineUtils.cancelWithException(context, cancellationException);
            // After the context is cancelled, the command is still passed to px8.IO.dispatch
            // rather than discarded.
            px8.IO.dispatch(context, command);
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the very same executor instance, and hashCode
     * uses identityHashCode on it to stay consistent with this.
     */
    public boolean equals(@Nullable Object other) {
        return other instanceof ExecutorDispatcher &&
                ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public void scheduleResume(long delayTime, @NotNull ResumableContinuation2<? super Unit> continuation) {
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        // A non-scheduled executor gives null here, which leaves scheduledFuture null and leads to
        // the DefaultDelay path below.
        ScheduledExecutorService service = (ScheduledExecutorService) ((executor instanceof ScheduledExecutorService) ? executor : null);
        if (service != null) {
            ResumeTask task = new ResumeTask(this, continuation);
            CoroutineContextNode ownerContext = continuation.getContext();
            try {
                scheduledFuture = service.schedule(task, delayTime, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                // A rejected schedule also leaves scheduledFuture null, so after cancelling, the
                // delay still falls back to DefaultDelay.
                CoroutineUtils.cancelWithException(ownerContext, cancellationException);
            }
        }
        
        if (scheduledFuture != null) {
            // The continuation's cancel handler is an ew8 built around the scheduled future.
            continuation.setCancelHandler(new ew8(scheduledFuture));
        } else {
            // Fall back to the default delay implementation when scheduling is unavailable
            DefaultDelay.INSTANCE.scheduleResume(delayTime, continuation);
        }
    }

    public int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @NotNull
    public String toString() {
        return this.executor.toString();
    }
}
