/*
 * Two volatile static function slots: one maps a Scheduler, one builds one from a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    public static volatile Function<Scheduler, Scheduler> onMainThreadHandler;
    public static volatile Function<Callable<Scheduler>, Scheduler> onInitMainThreadHandler;
}
