/*
 * A queued call that asks for the maximum number of user properties for an app id. a() forwards
 * appId and callback to getMaxUserProperties on the object obtained from the service, and b()
 * passes null to the same callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class MaxUserPropertiesCall extends zzag.b {
    public final zzag service;
    public final String appId;
    public final zzt callback;

    public MaxUserPropertiesCall(zzag service, String appId, zzt callback) {
        // A qualified superclass constructor call: the base class is an inner class of zzag, so it
        // needs the enclosing service instance.
        service.super(true);
        this.service = service;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.service).getMaxUserProperties(this.appId, this.callback);
    }

    @Override
    public final void b() {
        this.callback.zza(null);
    }
}
