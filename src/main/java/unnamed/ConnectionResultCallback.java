package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

/**
 * Callback proxy that reports the status delivered to a BaseGmsClient as a ConnectionResult.
 */
public abstract class ConnectionResultCallback extends zzc {
    /** Status code delivered by the callback. */
    public final int errorCode;
    @Nullable
    public final Bundle pendingIntentBundle;
    public final BaseGmsClient client;

    /**
     * Instantiates the proxy.
     *
     * @param errorCode
     *      Status code of the callback; 0 goes through {@link #canResolve()}, any other value is
     *      reported through {@link #onConnectionFailed(ConnectionResult)}.
     */
    @BinderThread
    public ConnectionResultCallback(BaseGmsClient client, int errorCode, Bundle pendingIntentBundle) {
        // zza never reads the object it is given.
        super(client, Boolean.TRUE);
        this.client = client;
        this.errorCode = errorCode;
        this.pendingIntentBundle = pendingIntentBundle;
    }

    /**
     * Receives the failure to report after the client has been moved back to state 1.
     */
    public abstract void onConnectionFailed(ConnectionResult connectionResult);

    /**
     * Handles a zero status code; returning false reports a failure with code 8.
     */
    public abstract boolean canResolve();

    @Override
    public final void zza(Object o) {
        // A zero status reports a failure only when canResolve returns false. In that case code 8
        // is reported with no PendingIntent.
        if (errorCode == 0) {
            if (!canResolve()) {
                // The client is moved back to state 1 before onConnectionFailed runs, as the
                // abstract method's contract states.
                BaseGmsClient.zzi(client, 1, null);
                onConnectionFailed(new ConnectionResult(8, null));
            }
        } else {
            BaseGmsClient.zzi(client, 1, null);
            PendingIntent pendingIntent = null;
            // The bundle is optional. Without it, the reported result carries a null
            // PendingIntent.
            if (pendingIntentBundle != null) {
                pendingIntent = pendingIntentBundle.getParcelable("pendingIntent");
            }
            onConnectionFailed(new ConnectionResult(errorCode, pendingIntent));
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public final void zzc() {
    }
}
