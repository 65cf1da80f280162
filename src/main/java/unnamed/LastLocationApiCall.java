/*
 * Task API call that completes the given TaskCompletionSource with the last location read from the
 * location client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationApiCall extends TaskApiCall {
    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The client is cast to zzaz; any other client type throws ClassCastException before the
        // task gets a result.
        taskCompletionSource.setResult(((zzaz) anyClient).getLastLocation());
    }
}
