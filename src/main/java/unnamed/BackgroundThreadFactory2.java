/*
 * Creates threads for an executor, each running the given task under the fixed name
 * AssetPackBackgroundExecutor; INSTANCE is a shared factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory2 implements ThreadFactory {
    public static final BackgroundThreadFactory2 INSTANCE = new BackgroundThreadFactory2();

    public BackgroundThreadFactory2() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AssetPackBackgroundExecutor");
    }
}
