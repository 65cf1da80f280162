/*
 * Listens for task completion and passes cancellations on to an OnCanceledListener, running the
 * notification on the given executor. Calling cancel() clears the listener under the lock.
 * Completions that happen after that are then ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelForwarder implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;

    /**
     * Read and written only inside synchronized (lock).
     */
    @Nullable @GuardedBy("mLock") public OnCanceledListener listener;

    public CancelForwarder(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                // The null check is done under the lock, but the executor is called outside it. A
                // CanceledNotifier holding this forwarder is then queued on the executor.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new CanceledNotifier(this));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
