/*
 * MeasurementTask whose execute step passes the stored zzio service to zzio's static zzc method;
 * the dependencies go to the base task.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzio;

public final class AnalyticsStopTask extends MeasurementTask {
    public final zzio service;

    public AnalyticsStopTask(zzio service, AppMeasurementDependencies dependencies) {
        super(dependencies);
        this.service = service;
    }

    @Override // unnamed.MeasurementTask
    public final void execute() {
        zzio.zzc(this.service);
    }
}
