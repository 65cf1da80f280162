/*
 * Runnable that captures every argument of one event-logging call and, when run, passes them in
 * the same order to the zzgy service's zza method. This lets the call be made later, on whichever
 * thread runs the task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgy;

public final class EventLogTask implements Runnable {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final zzgy service;
    public final String sessionName;
    public final long timestampMillis;
    public final boolean isDefault;
    public final boolean isInternal;
    public final boolean isRealtime;

    public EventLogTask(zzgy service, String name, String origin, long timestampMillis, Bundle params, boolean isRealtime, boolean isDefault, boolean isInternal, String sessionName) {
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isDefault = isDefault;
        this.isInternal = isInternal;
        this.sessionName = sessionName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The three adjacent booleans are passed by position, so swapping isRealtime, isDefault or
        // isInternal would still compile but send the flags to the wrong parameters.
        this.service.zza(this.name, this.origin, this.timestampMillis, this.params, this.isRealtime, this.isDefault, this.isInternal, this.sessionName);
    }
}
