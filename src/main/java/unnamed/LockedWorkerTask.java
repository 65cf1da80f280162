/*
 * Runs a subclass's doWork while holding the lock returned by zaaw.zap(client). Any
 * RuntimeException is handed to zam on zaaw.zak(client) instead of escaping run.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.internal.zaaw;

public abstract class LockedWorkerTask implements Runnable {
    public final zaaw client;

    public LockedWorkerTask(zaaw zaaw) {
        this.client = zaaw;
    }

    @WorkerThread
    public abstract void doWork();

    @Override
    @WorkerThread
    public final void run() {
        zaaw.zap(this.client).lock();
        try {
            // Thread.interrupted also clears the flag; an interrupted thread skips doWork but
            // still unlocks in finally.
            if (Thread.interrupted()) {
                return;
            }
            doWork();
        } catch (RuntimeException e) {
            zaaw.zak(this.client).zam((RuntimeException) e);
        } finally {
            zaaw.zap(this.client).unlock();
        }
    }
}
