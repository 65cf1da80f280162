/*
 * Measurement task whose a() asks the analytics service for the current screen name on behalf of
 * the callback, while b() hands that callback null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class ScreenNameCallback extends zzag.b {
    public final zzt callback;
    public final zzag analytics;

    public ScreenNameCallback(zzag analytics, zzt callback) {
        // Qualified superclass constructor call: the inner base class is bound to this analytics
        // instance and given true.
        analytics.super(true);
        this.analytics = analytics;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.analytics).getCurrentScreenName(this.callback);
    }

    @Override
    public final void b() {
        this.callback.zza(null);
    }
}
