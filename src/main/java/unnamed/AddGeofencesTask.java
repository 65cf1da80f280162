/*
 * Carries one geofencing request and the PendingIntent to fire for it, and hands both to the
 * location client when the inherited call machinery runs doExecute. The client is cast to zzaz,
 * and this task itself is passed as the third argument.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.GeofencingRequest;

public final class AddGeofencesTask extends LocationApiCall {
    public final PendingIntent pendingIntent;
    public final GeofencingRequest request;

    public AddGeofencesTask(GoogleApiClient googleApiClient, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.request = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    /**
     * The cast assumes the client supplied for this call is a zzaz; any other client type fails
     * here with ClassCastException before the request is sent.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(this.request, this.pendingIntent, this);
    }
}
