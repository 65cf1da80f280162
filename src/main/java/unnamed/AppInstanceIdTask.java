/*
 * Wraps a request for the app instance ID as an inner task of the given zzag. a() passes the
 * callback to getAppInstanceId, and b() answers the same callback with null instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class AppInstanceIdTask extends zzag.b {
    public final zzt callback;
    public final zzag service;

    public AppInstanceIdTask(zzag service, zzt callback) {
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(service).getAppInstanceId(callback);
    }

    @Override
    public final void b() {
        callback.zza((String) null);
    }
}
