/*
 * Runnable that, when run, calls the static zzij.zza with the stored target and null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzij;

public final class ZzijRunnable implements Runnable {
    public final zzij target;

    public ZzijRunnable(zzij target) {
        this.target = target;
    }

    @Override
    public final void run() {
        zzij.zza(this.target, null);
    }
}
