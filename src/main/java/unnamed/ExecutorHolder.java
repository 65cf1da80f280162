/*
 * Lazily creates one shared single-thread executor; the synchronized getter keeps concurrent first
 * calls from building two pools.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {

    @Nullable
    public static ThreadPoolExecutor INSTANCE;

    public static synchronized Executor getExecutor() {
        if (INSTANCE == null) {
            INSTANCE = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new BackgroundThreadFactory());
            // With core timeout allowed, the lone thread ends after 10 idle seconds and a new one
            // starts with the next task.
            INSTANCE.allowCoreThreadTimeOut(true);
        }
        return INSTANCE;
    }
}
