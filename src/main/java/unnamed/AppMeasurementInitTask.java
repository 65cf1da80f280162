/*
 * When run, computes zzij.zza on the held target and stores the result in that target's zza field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzij;

public final class AppMeasurementInitTask implements Runnable {

    public final zzij target;

    public AppMeasurementInitTask(zzij target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.zza = zzij.zza(this.target);
    }
}
