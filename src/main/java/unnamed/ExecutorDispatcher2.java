/*
 * Passes a finished task on to a listener by running a ResultDeliveryTask on the given executor.
 * Nothing is scheduled when the listener is null.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher2 implements ResultCallback4 {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("lock")
    @Nullable
    public final OnTaskCompleteListener handler;

    @Override
    public final void onResult(Task3 task) {
        // Only the null check runs under the lock. The delivery itself runs later on the executor.
        synchronized (lock) {
            if (handler == null) return;
        }
        executor.execute(new ResultDeliveryTask(this, task));
    }

    public ExecutorDispatcher2(Executor executor, OnTaskCompleteListener handler) {
        this.executor = executor;
        this.handler = handler;
    }
}
