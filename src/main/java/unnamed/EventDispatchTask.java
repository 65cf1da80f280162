/*
 * Captures a service, a bundle, two zzig values and a timestamp at construction, and on run passes
 * them unchanged to the static zzij.zza, so the call can be queued and run later on another
 * thread.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzig;
import com.google.android.gms.measurement.internal.zzij;

public final class EventDispatchTask implements Runnable {
    public final zzij service;
    public final Bundle bundle;
    public final zzig beforeEvent;
    public final zzig afterEvent;
    public final long timestamp;

    public EventDispatchTask(zzij service, Bundle bundle, zzig beforeEvent, zzig afterEvent, long timestamp) {
        this.service = service;
        this.bundle = bundle;
        this.beforeEvent = beforeEvent;
        this.afterEvent = afterEvent;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        zzij.zza(this.service, this.bundle, this.beforeEvent, this.afterEvent, this.timestamp);
    }
}
