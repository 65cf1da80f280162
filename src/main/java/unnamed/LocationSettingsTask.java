/*
 * Play services API call built around a LocationSettingsRequest. doExecute casts the client to
 * zzaz and passes it the stored request, this call and the tag through its zza method.
 * createFailedResult wraps a failure status in a LocationSettingsResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsTask extends LocationServices.zza {
    public final LocationSettingsRequest request;
    public final String tag;

    public LocationSettingsTask(GoogleApiClient client, LocationSettingsRequest request) {
        super(client);
        this.request = request;
        // The tag is always null, since this is the only constructor and the field is final.
        this.tag = null;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new LocationSettingsResult(status);
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzaz) client).zza(this.request, this, this.tag);
    }
}
