/*
 * A Runnable that stores a shared AtomicReference and three strings. When run, it passes them
 * unchanged to a call reached through service.zzy.zzv(). Whoever holds the same reference can read
 * what that call puts into it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {
    public final zzgy service;
    public final AtomicReference resultReference;
    public final String packageName;
    public final String eventName;
    public final String origin;

    public GetUserPropertiesTask(zzgy service, AtomicReference resultReference, String packageName, String eventName, String origin){
        this.service = service;
        this.resultReference = resultReference;
        this.packageName = packageName;
        this.eventName = eventName;
        this.origin = origin;
    }

    @Override
    public final void run() {
        // The arguments go in the order resultReference, packageName, eventName, origin, which
        // must match the callee's parameters.
        service.zzy.zzv().zza(resultReference, packageName, eventName, origin);
    }
}
