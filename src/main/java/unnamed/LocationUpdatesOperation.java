/*
 * Location status call that submits a stored LocationRequest and PendingIntent. On execution it
 * casts the client to zzaz and passes both values plus a LocationCallbackStub built around this
 * operation.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesOperation extends LocationStatusCall {
    public final PendingIntent intent;
    public final LocationRequest request;

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zzaz zzaz = (zzaz) client;
        // A fresh stub is created on each execution, and it holds a reference back to this call.
        LocationCallbackStub callback = new LocationCallbackStub(this);
        zzaz.zza(this.request, this.intent, callback);
    }

    public LocationUpdatesOperation(GoogleApiClient client, LocationRequest request, PendingIntent intent) {
        super(client);
        this.request = request;
        this.intent = intent;
    }
}
