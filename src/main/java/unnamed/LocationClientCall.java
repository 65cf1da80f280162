/*
 * A pending Google API call that, when executed with the connected client, casts that client to
 * zzaz and passes its zza method a LocationCallbackStub built around this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class LocationClientCall extends PendingCall {
    public LocationClientCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(new LocationCallbackStub(this));
    }
}
