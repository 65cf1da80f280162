/*
 * Makes an activity-recognition request through a Google API client. The constructor stores a
 * request code and a PendingIntent. doExecute casts the connected client to zzaz, passes both
 * values to its zza method, and then reports success.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityUpdatesCall extends ActivityRecognitionCall
{
    public final long requestCode;
    public final PendingIntent pendingIntent;

    public ActivityUpdatesCall(GoogleApiClient googleApiClient, long requestId, PendingIntent pendingIntent)
    {
        super(googleApiClient);
        this.requestCode = requestId;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(requestCode, pendingIntent);
        // Success is set only after the client call returns; a RemoteException from that call
        // leaves doExecute before this line runs.
        setResult(Status.RESULT_SUCCESS);
    }
}
