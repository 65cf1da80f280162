/*
 * Supplies an ExecutorService with exactly two threads and an unbounded queue; both int arguments
 * and the owner are ignored.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzf;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides an executor with two threads that time out when idle.
 */
public final class TwoThreadExecutorFactory implements
        zzf {
    public TwoThreadExecutorFactory(FactoryOwner owner) {
    }

    @Override
    public final ExecutorService zza(int first, int second) {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even the two core threads end after 60 idle seconds, so an unused pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize or
        // reconfigure the pool.
        return Executors.unconfigurableExecutorService(executor);
    }
}
