/*
 * Reacts to a finished Task3 only if it succeeded, posting a TaskResultRunnable to the executor
 * unless no listener was given; failed tasks are ignored.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class TaskCompletionListener implements ResultCallback4 {
    public final Executor executor;
    @GuardedBy("lock")
    @Nullable
    public final SuccessCallback listener;
    public final Object lock = new Object();

    public TaskCompletionListener(Executor executor, SuccessCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onResult(final Task3 task) {
        if (task.isSuccessful()) {
            // The listener is read under the lock, which its GuardedBy annotation names; the
            // executor call sits outside the lock so the lock is not held while work is queued.
            synchronized(this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new TaskResultRunnable(this, task));
        }
    }
}
