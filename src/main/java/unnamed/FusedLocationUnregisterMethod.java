/*
 * Removes a fused location listener, identified by its listener key, when the Play services API
 * framework calls unregisterListener with a connected client and a completion source. The client
 * passed in must be of the location client type it is cast to. The outcome is reported through the
 * completion source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationUnregisterMethod extends UnregisterListenerMethod {
    public final FusedLocationProviderClient client;
    public FusedLocationUnregisterMethod(FusedLocationProviderClient fusedLocationProviderClient, ListenerHolder.ListenerKey listener) {
        super(listener);
        this.client = fusedLocationProviderClient;
    }

    @Override
    public final void unregisterListener(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        zzaz locationClient = (zzaz) anyClient;
        zzaj resultCallback = FusedLocationProviderClient.zza(client, taskCompletionSource);
        try {
            locationClient.zzb(getListenerKey(), resultCallback);
        } catch (RuntimeException e) {
            // A runtime failure fails the task instead of propagating; trySetException leaves an
            // already completed task unchanged.
            taskCompletionSource.trySetException(e);
        }
    }

}
