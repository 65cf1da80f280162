/*
 * Completes a Play services task when a module install call reports back. zad hands the status and
 * optional response to TaskUtil.trySetResultOrApiException. On a successful status it sets the
 * response as the task result; otherwise it fails the task with an ApiException. A task that is
 * already complete is left unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback extends zaa {
    public final TaskCompletionSource taskSource;

    public ModuleInstallCallback(TaskCompletionSource taskSource2) {
        this.taskSource = taskSource2;
    }

    @Override
    public final void zad(Status status, @Nullable ModuleInstallResponse response) {
        TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
    }
}
