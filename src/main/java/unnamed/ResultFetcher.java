/*
 * Runnable that, while holding the monitor of a shared AtomicReference, stores one value obtained
 * from measurementService into it and then wakes one thread waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetcher implements Runnable {
    public final zzgy measurementService;
    public final AtomicReference resultRef;

    public ResultFetcher(zzgy measurementService, AtomicReference resultRef) {
        this.measurementService = measurementService;
        this.resultRef = resultRef;
    }

    @Override
    public final void run() {
        synchronized(this.resultRef) {
            try {
                this.resultRef.set(this.measurementService.zzs().zzb(this.measurementService.zzf().zzaa(), zzat.zzam));
            } finally {
                this.resultRef.notify();
            }
        }
    }
}
