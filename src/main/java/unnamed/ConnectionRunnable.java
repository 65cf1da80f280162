/*
 * A task that, while holding the zzji service's monitor, calls zzji.zza with false and then,
 * unless service.zza.zzaa() returns true, logs a connection message and passes the stored zzej
 * listener to service.zza.zza.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzji;

public final class ConnectionRunnable implements Runnable {
    public final zzej listener;
    public final zzji service;

    public ConnectionRunnable(zzji service, zzej listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Locking the service object makes the update, the check and the hand-off one step against
        // other code that synchronizes on the same object.
        synchronized(this.service) {
            zzji.zza(this.service, false);
            if (!this.service.zza.zzaa()) {
                this.service.zza.zzq().zzv().zza("Connected to remote service");
                this.service.zza.zza(this.listener);
            }

        }
    }
}
