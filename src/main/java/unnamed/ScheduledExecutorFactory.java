/*
 * Supplies single-thread scheduled executors: a pool of one thread, wrapped so callers cannot
 * change its configuration.
 */
package unnamed;

import com.google.android.gms.common.providers.PooledExecutorsProvider;
import com.google.android.gms.internal.common.zzh;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory {
    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        zzh.zza();
        // The unconfigurable wrapper hides the pool, so callers cannot cast it back to resize it.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
