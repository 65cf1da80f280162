/*
 * Runs a continuation against a finished task and settles the continuation's completion handler
 * with exactly one outcome. That outcome is canceled if the task was canceled, otherwise the
 * continuation's result or the exception it threw.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class TaskContinuationRunnable implements Runnable {
    public final ExecutorCompletionCallback continuation;
    public final Task task;

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            this.continuation.completionHandler.setCanceled();
            return;
        }

        Object result;
        try {
            result = this.continuation.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped so the handler gets the underlying
            // Exception; if the cause is not an Exception, the wrapper itself is set.
            if (e.getCause() instanceof Exception) {
                this.continuation.completionHandler.setException((Exception) e.getCause());
            } else {
                this.continuation.completionHandler.setException(e);
            }
            return;
        } catch (Exception e) {
            this.continuation.completionHandler.setException(e);
            return;
        }
        this.continuation.completionHandler.setResult(result);
    }

    public TaskContinuationRunnable(ExecutorCompletionCallback continuation, Task task) {
        this.continuation = continuation;
        this.task = task;
    }
}
