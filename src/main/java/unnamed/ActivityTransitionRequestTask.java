/*
 * Carries an activity-transition request and the PendingIntent to fire for it. When the inherited
 * call machinery runs doExecute, both go to the client, with this object passed as the third
 * argument.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityTransitionRequest;

public final class ActivityTransitionRequestTask extends ActivityRecognitionCall {
    public final PendingIntent pendingIntent;

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzaz) client).zza(this.transitionRequest, this.pendingIntent, this);
    }
    public final ActivityTransitionRequest transitionRequest;

    public ActivityTransitionRequestTask(GoogleApiClient googleApiClient, ActivityTransitionRequest transitionRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.transitionRequest = transitionRequest;
        this.pendingIntent = pendingIntent;
    }
}
