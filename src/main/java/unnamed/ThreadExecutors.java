/*
 * Holds two shared Executor constants, one for the main thread and one for background work, each
 * created once when the class loads.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor4();
    public static final Executor BACKGROUND_THREAD = new BackgroundExecutor();
}
