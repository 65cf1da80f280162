/*
 * Holds a component and a timestamp so the static zza.zza call on them can run later, on whichever
 * thread executes this runnable.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zza;

public final class MeasurementTaskRunnable implements Runnable {
    public final long timestamp;
    public final zza component;

    public MeasurementTaskRunnable(zza m, long time) {
        this.component = m;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        zza.zza(this.component, this.timestamp);
    }
}
