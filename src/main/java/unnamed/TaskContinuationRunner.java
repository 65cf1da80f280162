/*
 * Runs the owner's continuation on a finished task and routes the outcome to the owner. A thrown
 * exception or a null result becomes an exception on the owner's completion source. A returned
 * task instead gets the owner registered as its success, failure and cancel listener.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class TaskContinuationRunner implements Runnable {
    public final Task task;
    public final TaskContinuationListener owner;

    public TaskContinuationRunner(TaskContinuationListener taskContinuationListener, Task task) {
        this.owner = taskContinuationListener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task taskReturned;
        try {
            taskReturned = (Task) this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped to its cause when that cause is an
            // Exception. A null cause or an Error leaves the wrapper itself as the reported
            // exception.
            if (e.getCause() instanceof Exception) {
                this.owner.completionSource.setException((Exception) e.getCause());
            } else {
                this.owner.completionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            this.owner.completionSource.setException(e);
            return;
        }
        if (taskReturned == null) {
            this.owner.completionSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners run on TaskExecutors.zza and register the same owner, so the owner
        // must implement each of the three listener types.
        taskReturned.addOnSuccessListener(TaskExecutors.zza, this.owner);
        taskReturned.addOnFailureListener(TaskExecutors.zza, this.owner);
        taskReturned.addOnCanceledListener(TaskExecutors.zza, this.owner);
    }
}
