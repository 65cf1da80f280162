/*
 * Captures an origin, name, value and timestamp at creation and replays them as one target.zza
 * call when run. This lets the call be deferred to whichever thread or executor runs the runnable.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

public final class EventDispatchRunnable implements Runnable {
    public final long timestamp;
    public final Object value;
    public final String origin;
    public final String name;
    public final zzgy target;

    public EventDispatchRunnable(zzgy target, String origin, String name, Object value, long timestamp) {
        this.target = target;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.target.zza(this.origin, this.name, this.value, this.timestamp);
    }
}
