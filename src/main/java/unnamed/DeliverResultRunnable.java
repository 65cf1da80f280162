/*
 * Runnable that, when run, passes the held AtomicReference and flag to zza on the object returned
 * by the owner's zzg, so the call can be scheduled for later.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class DeliverResultRunnable implements Runnable {
    public final zzgy owner;
    public final AtomicReference reference;
    public final boolean flag;

    public DeliverResultRunnable(zzgy owner, AtomicReference reference, boolean flag) {
        this.owner = owner;
        this.reference = reference;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.zzg().zza(this.reference, this.flag);
    }
}
