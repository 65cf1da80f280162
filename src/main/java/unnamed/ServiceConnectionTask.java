/*
 * Runnable holding a service object and a ComponentName. When run, it passes the object's zza
 * field and the name to the static zzio.zza, on whichever thread executes it.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzji;

public final class ServiceConnectionTask implements Runnable {
    public final zzji measurementService;
    public final ComponentName componentName;

    @Override
    public final void run() {
        zzio.zza(this.measurementService.zza, this.componentName);
    }

    public ServiceConnectionTask(zzji measurementService, ComponentName componentName) {
        this.measurementService = measurementService;
        this.componentName = componentName;
    }
}
