/*
 * Runnable that passes the stored time to zza on the object from service.zzd(), then sets the
 * service's zza field to null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzij;

public final class ScheduledClearTask implements Runnable {
    public final zzij service;
    public final long time;

    public ScheduledClearTask(zzij service, long time) {
        this.service = service;
        this.time = time;
    }

    @Override
    public final void run() {
        service.zzd().zza(time);
        service.zza = null;
    }
}
