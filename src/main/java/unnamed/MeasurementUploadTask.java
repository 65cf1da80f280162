/*
 * Runnable that, when run, passes the stored service and timestamp to the static zzju.zzb, letting
 * that call be scheduled later.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzju;

public final class MeasurementUploadTask implements Runnable {

    public final zzju service;
    public final long timestampMillis;

    public MeasurementUploadTask(zzju service, long timestampMillis) {
        this.service = service;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void run() {
        zzju.zzb(this.service, this.timestampMillis);
    }
}
