/*
 * Pending API call that, when executed, casts the client to zzaz and passes it the location
 * request, a listener holder for the location listener and a LocationCallbackStub wrapping this
 * call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation extends PendingCall {
    public final LocationRequest locationRequest;
    public final LocationListener locationListener;

    /**
     * Keeps the request and listener for doExecute; the API client goes to PendingCall.
     */
    public RequestLocationUpdatesOperation(GoogleApiClient googleApiClient, LocationRequest locationRequest2, LocationListener locationListener2) {
        super(googleApiClient);
        this.locationRequest = locationRequest2;
        this.locationListener = locationListener2;
    }

    /**
     * The holder gets LocationListener's simple class name as its listener type; the cast fails if
     * anyClient is not a zzaz, and RemoteException passes to the caller.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(this.locationRequest, ListenerHolders.createListenerHolder(this.locationListener, zzbm.zzc(), LocationListener.class.getSimpleName()), new LocationCallbackStub(this));
    }
}
