/*
 * Exposes a zzfv measurement object through AppMeasurementDependencies and AnalyticsDelegate by
 * forwarding every call to the inherited appMeasurement field. The reset, pause and resume methods
 * each make one call on it or on what its zzp() returns. Each getter returns what one of its
 * methods gives, asking again on every call rather than keeping the result.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zza;
import com.google.android.gms.measurement.internal.zzek;
import com.google.android.gms.measurement.internal.zzen;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzju;

public class MeasurementServices extends AnalyticsDelegate implements AppMeasurementDependencies {
    public MeasurementServices(zzfv measurement) {
        // The superclass receives the argument before the null check can run, because super must
        // come first; a null is rejected only after that constructor returns.
        super(measurement);
        Preconditions.checkNotNull(measurement);
    }

    @Override
    public void resetAnalytics() {
        this.appMeasurement.zzad();
    }

    @Override
    public void pauseTasks() {
        this.appMeasurement.zzp().zzb();
    }

    @Override
    public void resumeTasks() {
        this.appMeasurement.zzp().zzc();
    }

    public zza getAppMeasurement2() {
        return this.appMeasurement.zzy();
    }

    public zzgy getEventLogger() {
        return this.appMeasurement.zzg();
    }

    public zzek getDatabase() {
        return this.appMeasurement.zzx();
    }

    public zzio getSettings() {
        return this.appMeasurement.zzv();
    }

    public zzij getConfig() {
        return this.appMeasurement.zzu();
    }

    public zzen getPersistence() {
        return this.appMeasurement.zzj();
    }

    public zzju getClock2() {
        return this.appMeasurement.zzd();
    }
}
