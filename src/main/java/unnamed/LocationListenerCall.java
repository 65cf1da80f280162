/*
 * Pending location call that hands a listener to the location client.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationListener;

import android.os.RemoteException;

public final class LocationListenerCall extends PendingCall {
  public final LocationListener listener;

  public LocationListenerCall(GoogleApiClient paramGoogleApiClient, LocationListener paramLocationListener) {
    super(paramGoogleApiClient);
    listener = paramLocationListener;
  }

  /**
   * The listener is identified by a key built from the instance and the LocationListener simple
   * class name, and a LocationCallbackStub wrapping this call is passed with it to the client's
   * zza.
   */
  @Override
  public final void doExecute(Api.AnyClient paramAnyClient) throws RemoteException {
    ((zzaz)paramAnyClient).zza(ListenerHolders.createListenerKey(listener, LocationListener.class.getSimpleName()), new LocationCallbackStub(this));
  }
}
