/*
 * Abstract source of Workers, which run Runnables after a delay and return a Dismissible handle.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }

    @NonNull
    public abstract Worker createWorker();

    public static abstract class Worker implements Dismissible {
        @NonNull
        public abstract Dismissible scheduleDelayed(@NonNull Runnable runnable, long j, @NonNull TimeUnit timeUnit);

        /**
         * Wall-clock time from System.currentTimeMillis converted to the given unit with
         * truncation, so 1500 ms reads as 1 in SECONDS.
         */
        public long now(@NonNull TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @NonNull
        public Dismissible scheduleNow(@NonNull Runnable run) {
            return scheduleDelayed(run, 0, TimeUnit.NANOSECONDS);
        }
    }
}
