/*
 * Cancellation token backed by an internal task. Cancellation counts as requested once the task
 * has completed, and each registered listener is wrapped and attached as a success listener that
 * runs on the main thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

public final class TaskCancellationToken extends CancellationToken {

    public final CancelableTask task = new CancelableTask<>();

    @Override
    public final boolean isCancellationRequested() {
        return task.isComplete();
    }

    @Override
    public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener handler) {
        CancelableTask task = this.task;
        CancelOnSuccessListener successListener = new CancelOnSuccessListener(handler);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        return this;
    }

}
