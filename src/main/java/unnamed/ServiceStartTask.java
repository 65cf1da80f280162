/*
 * Runnable that, when run, passes the stored zzji's zza field to zzio.zza with a null zzej, then
 * to zzio.zzb, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzji;

public final class ServiceStartTask implements Runnable {
    public final zzji measurementService;

    public ServiceStartTask(zzji measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        zzio.zza(this.measurementService.zza, (zzej) null);
        zzio.zzb(this.measurementService.zza);
    }
}
