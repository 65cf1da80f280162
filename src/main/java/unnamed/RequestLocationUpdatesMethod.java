/*
 * Registration step for location updates: it keeps a location request and a listener holder and,
 * when registerListener runs, hands both to the client with a wrapper around the task completion
 * source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesMethod extends RegisterListenerMethod {
  public final zzbd locationRequest;
  public final ListenerHolder listenerHolder;

  public RequestLocationUpdatesMethod(ListenerHolder holderListener, zzbd request, ListenerHolder holder) {
    // The first holder goes to the superclass; the second is kept and sent with the request.
    super(holderListener);

    this.locationRequest = request;
    this.listenerHolder = holder;
  }

  @Override
  public final void registerListener(Api.AnyClient anyClient,
      TaskCompletionSource completionSource) throws RemoteException {
    // The cast throws ClassCastException for any client not of this type.
    zzaz service = (zzaz) anyClient;

    FusedLocationProviderClient.a callback = new FusedLocationProviderClient.a(completionSource);
    service.zza(locationRequest, listenerHolder, callback);
  }
}
