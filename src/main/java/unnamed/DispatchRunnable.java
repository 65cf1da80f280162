/*
 * Captures a zzij service, two zzig values, a timestamp and a flag when built, so that a later run
 * passes them unchanged to the static zzij.zza, with null as the sixth argument.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzig;
import com.google.android.gms.measurement.internal.zzij;

public final class DispatchRunnable implements Runnable {
    public final zzig first;
    public final zzig second;
    public final long timestamp;
    public final boolean flag;
    public final zzij service;

    public DispatchRunnable(zzij service, zzig first, zzig second, long timestamp, boolean flag) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        zzij.zza(this.service, this.first, this.second, this.timestamp, this.flag, null);
    }
}
