/*
 * Bridges a Binder status callback to the TaskCompletionSource held in its field.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder callback that completes the task from the received status.
 */
public final class StatusResultCallback extends IStatusCallback.Stub {

    public final TaskCompletionSource completionSource;

    public StatusResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status) {
        // TaskUtil sets a null result when the status is successful and otherwise fails the task
        // with an ApiException built from the status; the try form does not throw if the task has
        // already completed.
        TaskUtil.trySetResultOrApiException(status, null, completionSource);
    }
}
