/*
 * Runs a continuation on a finished task and chains the outcome into a completer. The forwarder's
 * continuation receives the task's result and must return the next task. A failure or cancellation
 * of the source task, or of the continuation itself, completes the forwarder's completer at once.
 * Otherwise the forwarder is registered as the success, failure and cancel listener on the
 * returned task, so that task's outcome is passed on.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final Task task;
    public final TaskCompletionForwarder forwarder;

    public ContinuationRunnable(TaskCompletionForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            nextTask = this.forwarder.continuation.then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause when it is an Exception, so the completer sees the original
            // failure rather than the wrapper. Any other cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                this.forwarder.completer.trySetException((Exception)e.getCause());
            } else {
                this.forwarder.completer.trySetException(e);
            }
            return;
        } catch (CancellationException e) {
            this.forwarder.completer.trySetCancelled();
            return;
        } catch (Exception e) {
            this.forwarder.completer.trySetException(e);
            return;
        }
        // A null next task cannot be listened to, so it is reported as a failure.
        if (nextTask == null) {
            this.forwarder.completer.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners are registered so the forwarder hears whichever way the next task
        // ends.
        nextTask.addOnSuccessListener(TaskExecutors.zza, this.forwarder);
        nextTask.addOnFailureListener(TaskExecutors.zza, this.forwarder);
        nextTask.addOnCanceledListener(TaskExecutors.zza, this.forwarder);
    }
}
