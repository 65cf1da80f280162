/*
 * Captures a measurement object, an event name and a timestamp so that a later run passes all
 * three to the static zza.zzb call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zza;

public final class MeasurementTask2 implements Runnable {
    public final zza measurement;
    public final String eventName;
    public final long timestamp;

    public MeasurementTask2(zza measurement, String eventName, long timestamp) {
        this.measurement = measurement;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        zza.zzb(this.measurement, this.eventName, this.timestamp);
    }
}
