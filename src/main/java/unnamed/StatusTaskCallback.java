/*
 * Completes the task source from a Status: with a null result on success, otherwise with an
 * ApiException built from the status. A task that has already finished is left unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends zaa {
  public final TaskCompletionSource<Void> taskSource;
  public StatusTaskCallback(TaskCompletionSource<Void> taskCompletionSource) {
    this.taskSource = taskCompletionSource;
  }
  @Override
  public final void zab(Status status) {
    TaskUtil.trySetResultOrApiException(status, null, taskSource);
  }
}
