/*
 * Pairs a zzag instance with a zzt receiver. a() asks the object returned by zzag.zzc for the GMP
 * app id and hands it the receiver, while b() hands the receiver null instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class GmpAppIdCallback extends zzag.b {
    public final zzag measurement;
    public final zzt receiver;

    public GmpAppIdCallback(zzag measurement, zzt receiver) {
        measurement.super(true);
        this.measurement = measurement;
        this.receiver = receiver;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.measurement).getGmpAppId(this.receiver);
    }

    @Override
    public final void b() {
        this.receiver.zza(null);
    }
}
