/*
 * Task that, when run through a(), passes the stored Bundle and zzt callback to performAction on
 * the object that zzag.zzc returns for the service. When b() runs instead, the callback gets null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class ServiceCallbackStub extends zzag.b {
    public final Bundle args;
    public final zzt callback;
    public final zzag service;

    public ServiceCallbackStub(zzag service, Bundle args, zzt callback) {
        // The qualified super call ties this inner-class instance to the given service and passes
        // true to the superclass constructor.
        service.super(true);
        this.service = service;
        this.args = args;
        this.callback = callback;
    }

    @Override // com.google.android.gms.internal.measurement.zzag.b
    public final void a() throws RemoteException {
        zzag.zzc(this.service).performAction(this.args, this.callback, this.d);
    }

    @Override // com.google.android.gms.internal.measurement.zzag.b
    public final void b() {
        this.callback.zza(null);
    }
}
