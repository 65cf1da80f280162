/*
 * Location API call that, once executed with a client, casts that client to zzaz and passes it the
 * stored zzal callback together with this operation itself.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.zzal;

public final class LocationRequestOperation extends LocationApiCall {

    public final zzal callback;

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzaz) client).zza(this.callback, this);
    }

    public LocationRequestOperation(GoogleApiClient client, zzal callback) {
        super(client);
        this.callback = callback;
    }
}
