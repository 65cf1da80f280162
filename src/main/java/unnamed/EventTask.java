/*
 * Packages an event with its type, timestamp and persistence flag so that a service can process it
 * later, on whatever thread runs the task.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzgy;

public final class EventTask implements Runnable {
    public final zzad event;
    public final int eventType;
    public final boolean persistent;
    public final zzgy service;
    public final long timestamp;

    public EventTask(zzgy service, zzad event, int eventType, long timestamp, boolean persistent) {
        this.service = service;
        this.event = event;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.persistent = persistent;
    }

    @Override
    public final void run() {
        // The event goes first to the instance method, then to the static overload along with the
        // captured values and a fixed false.
        this.service.zza(this.event);
        zzgy.zza(this.service, this.event, this.eventType, this.timestamp, false, this.persistent);
    }
}
