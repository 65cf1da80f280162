/*
 * Chains Play services tasks. then ignores the previous task's result, even null, and returns the
 * task that the stored TaskProvider creates at that moment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class TaskContinuation implements SuccessContinuation {
    public final TaskProvider continuation;

    public TaskContinuation(ContinuationSource source, TaskProvider continuation) {
        this.continuation = continuation;
    }

    @NonNull
    @Override
    public Task then(@Nullable Object result) throws Exception {
        return continuation.createTask();
    }
}
