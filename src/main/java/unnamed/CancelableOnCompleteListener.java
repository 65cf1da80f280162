/*
 * Forwards a task's completion to a listener on a given executor until cancel is called. The
 * listener field is read and cleared under lock. After cancel has set it to null, onComplete
 * returns early; otherwise it posts an OnCompleteRunnable holding this object and the task to the
 * executor.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelableOnCompleteListener implements TaskListener {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public OnCompleteListener listener;

    public CancelableOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new OnCompleteRunnable(this, task));
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
