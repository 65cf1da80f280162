/*
 * Binder callback that completes a TaskCompletionSource from a Status. TaskUtil sets the result to
 * true when the status is successful, and otherwise fails the task with an ApiException built from
 * the status. The try form leaves a task that is already complete unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends IStatusCallback.Stub {
   public final TaskCompletionSource taskSource;

   public TaskStatusCallback(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onResult(Status status) {
      Boolean result = Boolean.valueOf(true);
      TaskUtil.trySetResultOrApiException(status, result, this.taskSource);
   }
}
