/*
 * Creates fixed-size thread pools for the zaq interface: zaa and zab each choose a size and thread
 * factory and delegate to zac.
 */
package unnamed;

import com.google.android.gms.internal.base.zaq;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolExecutorFactory implements zaq {

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int i) {
        return zac(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService zab(int i, int i2) {
        return zac(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService zac(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum sizes are both i and the queue is unbounded, so extra tasks wait
        // instead of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets idle core threads end after 60 seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot resize or reconfigure it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
