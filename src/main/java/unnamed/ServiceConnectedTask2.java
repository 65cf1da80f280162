/*
 * Runnable that, while holding the owner's monitor, calls zzji.zza(owner, false), then, unless
 * owner.zza.zzaa() returns true, logs "Connected to service" and passes the listener to
 * owner.zza.zza.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzji;

public final class ServiceConnectedTask2 implements Runnable {
    public final zzji owner;
    public final zzej listener;

    public ServiceConnectedTask2(zzji owner, zzej listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            zzji.zza(this.owner, false);
            if (!this.owner.zza.zzaa()) {
                this.owner.zza.zzq().zzw().zza("Connected to service");
                this.owner.zza.zza(this.listener);
            }
        }
    }
}
