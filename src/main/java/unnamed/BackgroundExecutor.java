package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs commands off the main thread, on a pool that grows as needed and reuses idle threads.
 */
public final class BackgroundExecutor implements Executor {
    private final ExecutorService service = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
