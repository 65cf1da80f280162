/*
 * Completes a Play services task when a module install request answers. zac passes the status and
 * the intent response to TaskUtil.trySetResultOrApiException. On a successful status that call
 * sets the response as the task result; otherwise it sets an ApiException.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback2 extends zaa {
    public final TaskCompletionSource completionSource;

    public ModuleInstallCallback2(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zac(Status status, @Nullable ModuleInstallIntentResponse moduleInstallIntentResponse) {
        TaskUtil.trySetResultOrApiException(status, moduleInstallIntentResponse, this.completionSource);
    }
}
