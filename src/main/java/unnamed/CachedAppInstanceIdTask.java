/*
 * A task bound to the zzag instance that asks its service for the cached app instance id and
 * passes the zzt callback along to receive the answer.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class CachedAppInstanceIdTask extends zzag.b {
    public final zzag instanceIdService;
    public final zzt callback;

    public CachedAppInstanceIdTask(final zzag instanceIdService, final zzt callback) {
        // Qualified super call, since the base class is an inner class of zzag; the true flag is
        // passed to its constructor.
        instanceIdService.super(true);
        this.instanceIdService = instanceIdService;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.instanceIdService).getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void b() {
        // The other path delivers null to the callback, so the caller is still answered when no id
        // is fetched.
        this.callback.zza(null);
    }
}
