/*
 * Wraps a call to zzgy.zza in a Runnable. run passes the stored service and flag, plus a constant
 * true.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

public final class SetFlagRunnable implements Runnable {
    public final zzgy service;
    /**
     * Boxed Boolean, so it may be null; it is passed on unchanged.
     */
    public final Boolean enabled;

    public SetFlagRunnable(zzgy service, Boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzgy.zza(this.service, this.enabled, true);
    }
}
