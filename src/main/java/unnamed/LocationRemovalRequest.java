/*
 * Pending call that, when executed on the connected client, casts that client to zzaz and calls
 * zza with the stored PendingIntent and a LocationCallbackStub that wraps this call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class LocationRemovalRequest extends PendingCall {
  public final PendingIntent pendingIntent;

  public LocationRemovalRequest(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
    super(googleApiClient);
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    // The cast throws ClassCastException if the client passed in is of any other type.
    zzaz locationClient = (zzaz) anyClient;
    LocationCallbackStub locationCallbackStub = new LocationCallbackStub(this);
    locationClient.zza(pendingIntent, locationCallbackStub);
  }
}
