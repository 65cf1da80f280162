/*
 * Queues one logging call against the given zzag service. The constructor fixes the call type at 5
 * and stores the event name and data. When a() runs, it fetches a target from the service through
 * zzag.zzc and passes the type, the name and the wrapped data to logHealthData.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class EventLoggerRequest extends zzag.b {
    public final zzag service;

    public final int type;
    public final String eventName;
    public final Object eventData;
    public final Object extraFirst;
    public final Object extraSecond;

    public EventLoggerRequest(final zzag service, final String eventName, final Object eventData) {
        // Qualified superclass constructor call that binds this request to the service instance as
        // its enclosing instance.
        service.super(false);
        this.service = service;
        this.type = 5;
        this.eventName = eventName;
        this.eventData = eventData;
        // Both extras are always null after construction.
        this.extraFirst = null;
        this.extraSecond = null;
    }

    @Override
    public final void a() throws RemoteException {
        // The last two arguments are wrapped nulls written literally, not extraFirst and
        // extraSecond. eventData is wrapped with ObjectWrapper before it is passed on.
        zzag.zzc(service).logHealthData(
                type,
                eventName,
                ObjectWrapper.wrap(eventData),
                ObjectWrapper.wrap(null),
                ObjectWrapper.wrap(null));
    }
}
