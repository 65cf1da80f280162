/*
 * Runnable that stores a zzju target and a long, then passes both to the static zzju.zza when it
 * runs.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzju;

public final class ZzjuLongRunnable implements Runnable {
    public final zzju target;
    public final long value;

    public ZzjuLongRunnable(zzju target, long value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        zzju.zza(this.target, this.value);
    }
}
