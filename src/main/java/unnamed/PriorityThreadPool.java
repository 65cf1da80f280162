/*
 * Runs Hunter tasks on a fixed pool of three threads, with waiting tasks held in a
 * PriorityBlockingQueue. The queue hands out tasks by priority rather than arrival order. submit
 * wraps each task in a PriorityFutureTask that keeps the Hunter for comparison. Because of the
 * cast, any Runnable passed to submit that is not a Hunter throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {

    public static final int DEFAULT_THREAD_COUNT = 3;

    public PriorityThreadPool() {
        super(
                DEFAULT_THREAD_COUNT,
                DEFAULT_THREAD_COUNT,
                0,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(),
                new CacheUtils.WorkerThreadFactory()
        );
    }

    @Override
    public Future<?> submit(Runnable task) {
        // Uses execute rather than super.submit so the queued element is this Comparable wrapper,
        // which the priority queue needs to order tasks.
        PriorityFutureTask ftask = new PriorityFutureTask((Hunter) task);
        execute(ftask);
        return ftask;
    }

    public static final class PriorityFutureTask extends FutureTask<Hunter>
            implements Comparable<PriorityFutureTask> {

        public final Hunter hunter;

        public PriorityFutureTask(Hunter hunter) {
            super(hunter, null);
            this.hunter = hunter;
        }

        // Higher priority first; equal priorities keep their sequence order.
        @Override
        public int compareTo(PriorityFutureTask other) {
            Loader.Priority p1 = hunter.priority;
            Loader.Priority p2 = other.hunter.priority;
            // A higher ordinal runs first. For example, this ordinal 2 against 0 gives 0 - 2 = -2,
            // so this task is taken first. With equal priorities, sequences 5 and 7 give -2, so
            // the lower sequence runs first.
            return (p1 == p2 ? hunter.sequence - other.hunter.sequence : p2.ordinal() - p1.ordinal());
        }
    }
}
