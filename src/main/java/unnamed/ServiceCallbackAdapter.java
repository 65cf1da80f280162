/*
 * Task bound to an outer zzag instance. a() asks the service obtained through zzag.zzc for the
 * test flag with the stored callback and flag, and b() hands the callback null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class ServiceCallbackAdapter extends zzag.b {

    public final zzag service;
    public final zzt callback;
    public final int flag;

    public ServiceCallbackAdapter(zzag service, zzt callback, int flag) {
        // The qualified super call binds this inner subclass to the given service instance.
        service.super(true);
        this.service = service;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(service).getTestFlag(callback, flag);
    }

    @Override
    public final void b() {
        callback.zza(null);
    }
}
