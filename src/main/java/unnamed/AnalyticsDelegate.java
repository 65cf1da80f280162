/*
 * Wraps one non-null zzfv and exposes its accessors under readable method names, keeping no state
 * of its own. Each method makes a single call on the wrapped object and returns its result, or
 * discards it for the void methods. The five @Override getters satisfy AppMeasurementDependencies.
 * pauseTasks and resumeTasks both act on the object returned by zzp, the same one
 * getMeasurementServices returns.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzep;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzx;
import com.google.android.gms.measurement.internal.zzy;

public class AnalyticsDelegate implements AppMeasurementDependencies {

    public final zzfv appMeasurement;

    public AnalyticsDelegate(zzfv appMeasurement) {
        // Preconditions.checkNotNull rejects null here, so every later call can dereference the
        // field without checking.
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    public void resetAnalytics() {
        this.appMeasurement.zzad();
    }

    public void pauseTasks() {
        this.appMeasurement.zzp().zzb();
    }

    public void resumeTasks() {
        this.appMeasurement.zzp().zzc();
    }

    public zzal getEventStore() {
        return this.appMeasurement.zzw();
    }

    @Override
    public Clock getClock() {
        return this.appMeasurement.zzl();
    }

    @Override
    public Context getContext() {
        return this.appMeasurement.zzm();
    }

    public zzep getAppInfo() {
        return this.appMeasurement.zzi();
    }

    public zzkw getDeviceInfo() {
        return this.appMeasurement.zzh();
    }

    @Override
    public zzfo getMeasurementServices() {
        return this.appMeasurement.zzp();
    }

    @Override
    public zzer getEventRecorder() {
        return this.appMeasurement.zzq();
    }

    public g76 getCallbacks() {
        return this.appMeasurement.zzb();
    }

    public zzy getAppMeasurement() {
        return this.appMeasurement.zza();
    }

    @Override
    public zzx getAppMetadataProvider() {
        return this.appMeasurement.zzt();
    }
}
