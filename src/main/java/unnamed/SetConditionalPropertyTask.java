/*
 * Task whose run passes the stored Bundle and the inherited d to setConditionalUserProperty on
 * what zzag.zzc returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class SetConditionalPropertyTask extends zzag.b {
    public final zzag servicio;
    public final Bundle bundle;

    public SetConditionalPropertyTask(zzag servicio, Bundle bundle) {
        // zzag.b is an inner class of zzag, so its constructor needs this qualified super call.
        servicio.super(true);
        this.servicio = servicio;
        this.bundle = bundle;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.servicio).setConditionalUserProperty(this.bundle, this.d);
    }
}
