/*
 * Runnable that reposts itself to the measurement services while zzx.zza() returns true; otherwise
 * it runs the owner's scheduled work if a schedule time was still set.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzx;

public final class DelayedMeasurementTask implements Runnable {
    public final AppMeasurementDependencies service;

    public final MeasurementTaskScheduler owner;

    public DelayedMeasurementTask(MeasurementTaskScheduler owner, final AppMeasurementDependencies service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.getAppMetadataProvider();
        if (zzx.zza()) {
            this.service.getMeasurementServices().post(this);

        } else {
            final boolean wasScheduled = owner.scheduledAt != 0L;
            // Cleared before running, so the scheduled work runs once per scheduling.
            this.owner.scheduledAt = 0L;
            if (wasScheduled) {
                owner.runScheduled();
            }
        }
    }
}
