/*
 * Each get call creates a new single-thread executor whose threads come from
 * BackgroundThreadFactory2.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements Provider2 {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory2.INSTANCE);
        GmsTaskExecutors.checkNotNull(service);
        return service;
    }
}
