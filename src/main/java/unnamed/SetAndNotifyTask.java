/*
 * Runnable that computes a value through its owner, stores it in a shared AtomicReference and
 * wakes one thread waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class SetAndNotifyTask implements Runnable {
    public final zzgy owner;
    public final AtomicReference result;

    public SetAndNotifyTask(zzgy service, AtomicReference atomicReference) {
        owner = service;
        result = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locking the reference makes notify legal, and finally wakes the waiter even when the
        // computation throws.
        synchronized (result) {
            try {
                result.set(owner.zzs().zza(owner.zzf().zzaa(), zzat.zzal));
            } finally {
                result.notify();
            }
        }
    }
}
