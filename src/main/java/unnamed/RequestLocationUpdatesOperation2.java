/*
 * A pending call on a GoogleApiClient that registers a LocationCallback for updates. doExecute
 * passes the request through zzbd.zza and wraps the callback in a listener holder bound to the
 * given looper through zzbm.zza, tagged with the callback class's simple name. It also hands over
 * a StatusCallback built around this call.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation2 extends PendingCall {
    public final LocationRequest locationRequest;
    public final LocationCallback callback;
    public final Looper looper;

    public RequestLocationUpdatesOperation2(GoogleApiClient apiClient, LocationRequest locationRequest, LocationCallback callback, Looper looper) {
        super(apiClient);
        this.locationRequest = locationRequest;
        this.callback = callback;
        this.looper = looper;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        // The client supplied must be a zzaz; any other Api.AnyClient fails the cast.
        zzaz service2 = (zzaz) client;
        StatusCallback statusCallback = new StatusCallback(this);
        service2.zza(zzbd.zza(this.locationRequest), ListenerHolders.createListenerHolder(this.callback, zzbm.zza(this.looper), LocationCallback.class.getSimpleName()), statusCallback);
    }

}
