/*
 * Dispatches messages posted to a BaseGmsClient's handler. A message whose arg1 does not match the
 * client's zzd value is dropped, after its callback object is released if it carries one. Matching
 * messages are routed by their what code. Codes 3, 4 and 5 report a ConnectionResult to zzc and to
 * onConnectionFailed. Code 6 suspends the connection. Callback codes call methods on their zzc
 * object.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;
import com.google.android.gms.internal.common.zzi;

public final class GmsClientHandler extends zzi {
    public final BaseGmsClient client;

    public GmsClientHandler(BaseGmsClient baseGmsClient, Looper looper) {
        super(looper);
        this.client = baseGmsClient;
    }

    /**
     * True for what codes 1, 2 and 7; for these, obj is a zzc callback object.
     */
    public static final boolean isCallbackMessage(Message message) {
        int what = message.what;
        return what == 2 || what == 1 || what == 7;
    }

    @Override // com.google.android.gms.internal.common.zzi, android.os.Handler
    public final void handleMessage(Message message) {
        BaseGmsClient baseGmsClient = this.client;
        PendingIntent pendingIntent = null;
        // Stale message: callback codes still get zzc() then zzg() called on their callback, and
        // any other code is ignored.
        if (baseGmsClient.zzd.get() != message.arg1) {
            if (isCallbackMessage(message)) {
                zzc callback = (zzc) message.obj;
                callback.zzc();
                callback.zzg();
                return;
            }
            return;
        }
        // The dispatch below runs when the client is connecting, or when what is not 1, 7 or 5 and
        // is not a 4 with local fallback disabled. Otherwise the callback gets zzc() and zzg() at
        // the end. Example: what 4 while not connecting, with enableLocalFallback false, skips
        // straight to the end.
        if ((message.what != 1 && message.what != 7 && ((message.what != 4 || baseGmsClient.enableLocalFallback()) && message.what != 5)) || this.client.isConnecting()) {
            int what = message.what;
            if (what == 4) {
                final BaseGmsClient connectingClient = this.client;
                BaseGmsClient.zzg(connectingClient, new ConnectionResult(message.arg2));
                // When zzo is true and zzm is false, zzi is called with 3 instead of reporting a
                // failure.
                if (BaseGmsClient.zzo(connectingClient) && !BaseGmsClient.zzm(connectingClient)) {
                    BaseGmsClient.zzi(connectingClient, 3, null);
                    return;
                }
                // Uses the result stored on the client when there is one; otherwise it uses a
                // ConnectionResult with code 8.
                ConnectionResult result = BaseGmsClient.zza(connectingClient) != null ? BaseGmsClient.zza(connectingClient) : new ConnectionResult(8);
                connectingClient.zzc.onReportServiceBinding(result);
                connectingClient.onConnectionFailed(result);
                return;
            }
            if (what == 5) {
                final BaseGmsClient connectingClient = this.client;
                ConnectionResult result = BaseGmsClient.zza(connectingClient) != null ? BaseGmsClient.zza(connectingClient) : new ConnectionResult(8);
                connectingClient.zzc.onReportServiceBinding(result);
                connectingClient.onConnectionFailed(result);
                return;
            }
            if (what == 3) {
                Object obj = message.obj;
                // Only a PendingIntent in obj is attached to the result; any other obj leaves it
                // null.
                if (obj instanceof PendingIntent) {
                    pendingIntent = (PendingIntent) obj;
                }
                ConnectionResult connectionResult = new ConnectionResult(message.arg2, pendingIntent);
                this.client.zzc.onReportServiceBinding(connectionResult);
                this.client.onConnectionFailed(connectionResult);
                return;
            }
            if (what != 6) {
                // A what of 2 that reaches here while the client is not connected takes the
                // zzc/zzg path below. Other callback codes get zze(), and unknown codes are logged
                // with Log.wtf and dropped.
                if (what != 2 || this.client.isConnected()) {
                    if (isCallbackMessage(message)) {
                        ((zzc) message.obj).zze();
                        return;
                    }
                    int unknownWhat = message.what;
                    Exception exc = new Exception();
                    Log.wtf("GmsClient", "Don't know how to handle message: ".concat(String.valueOf(unknownWhat)), exc);
                    return;
                }
                zzc callback = (zzc) message.obj;
                callback.zzc();
                callback.zzg();
                return;
            }
            // Calls zzi with 5, notifies the zzb listener if it is set, then the client itself,
            // both with arg2, and finally calls zzn with 5 and 1.
            BaseGmsClient.zzi(this.client, 5, null);
            if (BaseGmsClient.zzb(this.client) != null) {
                BaseGmsClient.zzb(this.client).onConnectionSuspended(message.arg2);
            }
            this.client.onConnectionSuspended(message.arg2);
            BaseGmsClient.zzn(this.client, 5, 1, null);
            return;
        }
        zzc callback = (zzc) message.obj;
        callback.zzc();
        callback.zzg();
    }
}
