/*
 * Creates the main-thread Scheduler once, when this class is first loaded, and exposes it as
 * MAIN_THREAD. The default is a LooperScheduler on the main Looper, kept in a nested holder class
 * so it is only built when first asked for. A hook in RxAndroidPlugins, if set before this class
 * loads, receives the default's Callable and may wrap or replace the scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Android specific schedulers.
 */
public final class MainThreadSchedulers {

    /**
     * Main thread scheduler.
     */
    public static final Scheduler MAIN_THREAD;

    static {
        Callable<Scheduler> mainThreadCallable = new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return MainThreadHolder.scheduler;
            }
        };
        // The hook is read only here, so setting it after this class has loaded does not change
        // MAIN_THREAD.
        ThrowingFunction<Callable<Scheduler>, Scheduler> onInitMainThreadHandler =
                RxAndroidPlugins.onInitMainThreadHandler;
        Scheduler scheduler;
        if (onInitMainThreadHandler == null) {
            try {
                scheduler = mainThreadCallable.call();
                if (scheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable e) {
                // An exception thrown from a static initializer surfaces as
                // ExceptionInInitializerError, and later uses of the class then fail.
                throw ErrorPropagation.propagate(e);
            }
        } else {
            Scheduler applied;
            try {
                applied = onInitMainThreadHandler.apply(mainThreadCallable);
            } catch (Throwable e) {
                throw ErrorPropagation.propagate(e);
            }
            scheduler = applied;
            // The hook's result gets the same null check, so a hook returning null fails the same
            // way as the default path.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        }
        MAIN_THREAD = scheduler;
    }

    /**
     * Thread holder singleton.
     */
    public static final class MainThreadHolder {
        public static final Scheduler scheduler = new LooperScheduler(
                new Handler(Looper.getMainLooper()),
                false
        );
    }
}
