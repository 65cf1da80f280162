/*
 * Task whose run passes the stored Bundle to setDefaultEventParameters on what zzag.zzc returns
 * for the given zzag.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class SetDefaultParamsTask extends zzag.b {
    public final zzag servicio;
    public final Bundle bundle;

    public SetDefaultParamsTask(zzag servicio, Bundle bundle) {
        // zzag.b is an inner class of zzag, so its constructor needs this qualified super call.
        servicio.super(true);
        this.servicio = servicio;
        this.bundle = bundle;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.servicio).setDefaultEventParameters(this.bundle);
    }
}
