/*
 * Passes a task's successful completion on to a success listener through a given executor.
 * onComplete ignores unsuccessful tasks and checks, under the lock, that onFailure2 has not
 * cleared the listener. It then hands the executor a runnable that receives this handler and the
 * task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnSuccessTaskHandler implements TaskListener {

    public final Object lock; //any object can be a lock

    @Nullable
    @GuardedBy("mLock")
    public OnSuccessListener listener;

    public final Executor executor;

    public OnSuccessTaskHandler(@NonNull Executor executor, @NonNull OnSuccessListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new OnSuccessRunnable(this, task));
    }

    @Override
    public final void onFailure2() {
        synchronized (lock) {
            // Once the listener is cleared, later successful completions are dropped.
            listener = null;
        }
    }
}
