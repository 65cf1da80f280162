/*
 * A GoogleApiClient call that carries a PendingIntent. doExecute casts the given client to zzaz
 * and hands it the intent together with this call object.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class GeofenceRemoveIntentTask extends ActivityRecognitionCall {

    public final PendingIntent pendingIntent;

    public GeofenceRemoveIntentTask(GoogleApiClient client, PendingIntent pendingIntent) {
        super(client);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzaz) client).zza(pendingIntent, this);
    }
}
