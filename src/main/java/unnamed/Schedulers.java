/*
 * Creates the shared schedulers when the class loads. Each Callable is null-checked and passed to
 * CoroutineUtils.initScheduler, and only the computation and single results are kept in fields.
 * Each Callable returns the INSTANCE of its holder class, and a holder's scheduler is built only
 * when the JVM first initializes that holder.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

public final class Schedulers {

    @NonNull
    public static final Scheduler computationScheduler;

    @NonNull
    public static final Scheduler singleScheduler;

    static {
        // The trampoline and io results are not stored. Only two schedulers are kept in
        // fields.
        Callable<Scheduler> callable = new TrampolineCallable();
        Preconditions2.requireNonNull(callable, "Scheduler Callable can't be null");
        CoroutineUtils.initScheduler(callable);

        callable = new ComputationCallable();
        Preconditions2.requireNonNull(callable, "Scheduler Callable can't be null");
        computationScheduler = CoroutineUtils.initScheduler(callable);

        callable = new IoCallable();
        Preconditions2.requireNonNull(callable, "Scheduler Callable can't be null");
        CoroutineUtils.initScheduler(callable);

        QueuedScheduler queuedScheduler = QueuedScheduler.INSTANCE;
        callable = new SingleCallable();
        Preconditions2.requireNonNull(callable, "Scheduler Callable can't be null");
        singleScheduler = CoroutineUtils.initScheduler(callable);
    }

    /**
     * Each Callable reads its holder's INSTANCE only when call() runs, so no scheduler is built
     * before that.
     */
    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class TrampolineCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, thread-safely, the first time the holder class
     * is accessed.
     */
    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class TrampolineHolder {
        public static final Scheduler INSTANCE = new TrampolineScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

}
