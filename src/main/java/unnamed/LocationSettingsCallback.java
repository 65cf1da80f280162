/*
 * Turns a location service reply into the outcome of a Play Services Task. Status code 0 completes
 * the task with true. Any other code fails it with an ApiException built from that status, and a
 * null status fails it with a status of code 8.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzak;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsCallback extends zzak {
    public final TaskCompletionSource taskSource;

    public LocationSettingsCallback(TaskCompletionSource source) {
        taskSource = source;
    }

    @Override
    public final void zza(zzad result) throws RemoteException {
        Status status = result.getStatus();

        if (status == null) {
            // trySetException returns false instead of throwing if the task is already complete.
            taskSource.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            // setResult, unlike the failure paths, throws IllegalStateException if the task was
            // already completed.
            taskSource.setResult(Boolean.TRUE);
        } else {
            taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
