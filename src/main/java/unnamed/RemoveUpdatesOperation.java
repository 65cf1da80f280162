/*
 * Google Play services call that, when executed, passes the pending intent to the client's zzb and
 * then reports a success status.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveUpdatesOperation extends ActivityRecognitionCall {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zzb(this.pendingIntent);
        // Success is set only after zzb returns without throwing RemoteException.
        setResult(Status.RESULT_SUCCESS);
    }
}
