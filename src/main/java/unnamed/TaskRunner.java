/*
 * Runnable that, when run, calls zza on the zzb field of the owner it was given.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

public final class TaskRunner implements Runnable {
    public final zzgy owner;

    public TaskRunner(zzgy owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.zzb.zza();
    }
}
