/*
 * Computes a value from the measurement service and stores it in a shared AtomicReference. It then
 * calls notify on that reference to wake one thread waiting on it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetterRunnable implements Runnable {
    public final zzgy measurementService ;

    public final AtomicReference result ;

    public ResultSetterRunnable(zzgy measurementService, AtomicReference result) {
        this.measurementService = measurementService;
        this.result = result;
    }

    @Override
    public final void run() {
        Object object = this.result;
        // Holding the reference's monitor is required for notify, which would otherwise throw
        // IllegalMonitorStateException. The finally block still wakes a waiter if the computation
        // throws, leaving the stored value unchanged.
        synchronized (object) {
            try {
                this.result.set(this.measurementService.zzs().zzk(this.measurementService.zzf().zzaa()));
            } finally {
                this.result.notify();
            }

            return;

        }
    }
}
