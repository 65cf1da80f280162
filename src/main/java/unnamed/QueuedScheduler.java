/*
 * Each Worker keeps a priority queue of TimedRunnable entries, and the thread that finds the wip
 * counter at zero becomes the one drainer of that queue. Tasks scheduled during a drain, including
 * from inside a running task, are only queued and later run by that drainer, so no two tasks of
 * one worker run at once. Delayed tasks are wrapped in ScheduledRunnable, which sleeps on the
 * draining thread until its time, holding back every queued task behind it. Disposing the worker
 * makes the drain clear the queue and stop.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs scheduled tasks on the calling thread, ordered by execution time and then by submission order.
 */
public final class QueuedScheduler extends Scheduler {

    public static final QueuedScheduler INSTANCE = new QueuedScheduler();

    @NonNull
    @Override
    public Worker createWorker() {
        return new Worker();
    }

    public static final class Worker extends Scheduler.Worker implements Dismissible {
        public final PriorityBlockingQueue<TimedRunnable> queue =
                new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts enqueue calls not yet absorbed by the drain loop. Only the caller that moves it
         * up from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Supplies sequence numbers so that entries with equal execution times run in submission
         * order.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        @NonNull
        @Override
        public Dismissible scheduleNow(@NonNull Runnable run) {
            // Queued at the current time without a ScheduledRunnable wrapper, so it never sleeps.
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public void dismiss() {
            disposed = true;
        }

        @NonNull
        @Override
        public Dismissible scheduleDelayed(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new ScheduledRunnable(run, this, execTime), execTime);
        }

        public Dismissible enqueue(Runnable run, long execTime) {

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // Example: scheduling A moves wip 0→1 and this call drains. If A schedules B, wip goes
            // 1→2 and B's call returns at once. The loop runs B, finds the queue empty and
            // subtracts 1, leaving 1. It polls again, finds nothing, subtracts 1 to reach 0 and
            // returns.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {

                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable re = queue.poll();

                    if (re == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!re.disposed) {
                        re.task.run();
                    }
                }
            }

            // Only non-draining callers get a handle that can cancel their entry, by marking it
            // disposed and removing it from the queue.
            QueueRemover remover = new QueueRemover(timedRunnable);
            Checks.requireNonNull(remover, "run is null");
            return new RunnableDisposable(remover);
        }

        public final class QueueRemover implements Runnable {
            public final TimedRunnable timedRunnable;

            public QueueRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class ScheduledRunnable implements Runnable {
        public final Runnable run;
        public final Worker worker;
        public final long execTime;

        public ScheduledRunnable(Runnable run, Worker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (!worker.disposed) {
                long t = worker.now(TimeUnit.MILLISECONDS);

                if (execTime > t) {
                    try {
                        Thread.sleep(execTime - t);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        CoroutineUtils.onError(e);
                        return;
                    }
                }

                // Checked again after sleeping, since the worker may have been disposed meanwhile.
                if (!worker.disposed) {
                    run.run();
                }
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable task;
        public final long execTime;
        public final int sequence;

        public volatile boolean disposed;

        public TimedRunnable(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Example: execTime 100 with sequence 3 sorts before execTime 100 with sequence 5, and
            // both sort before execTime 200.
            int cmp = Long.compare(execTime, o.execTime);
            if (cmp == 0) {
                cmp = Integer.compare(sequence, o.sequence);
            }

            return cmp;
        }
    }
}
