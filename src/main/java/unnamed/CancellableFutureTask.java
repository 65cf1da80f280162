/*
 * Wraps a Runnable so it can run on an executor and be cancelled from another thread, keeping
 * three slots in an atomic array: the owning FileAcceptor, the executor's Future, and the thread
 * now running the task. run and dismiss race through compare-and-set loops on these slots, using
 * the DISPOSED, CANCELLED, INTERRUPTED and FINISHED markers, so whichever of them first swaps the
 * acceptor out calls its isHidden. setFuture is given the Future after submission; if dismiss came
 * first, that Future is cancelled at once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableFutureTask extends AtomicReferenceArray<Object>
        implements Runnable, Callable<Object>, Dismissible {

    public static final long serialVersionUID = -6120223772001106981L;

    private static final int STATE_DISPOSABLE = 0;

    private static final int STATE_FUTURE = 1;

    private static final int STATE_THREAD = 2;

    public static final Object DISPOSED = new Object();

    public static final Object CANCELLED = new Object();

    public static final Object INTERRUPTED = new Object();

    public static final Object FINISHED = new Object();

    public final Runnable task;


    public CancellableFutureTask(Runnable task, FileAcceptor fileAcceptor) {
        super(3);
        this.task = task;
        lazySet(STATE_DISPOSABLE, fileAcceptor);
    }

    @Override
    public void run() {
        // Recording the running thread lets dismiss tell a cancel from inside the task, which must
        // not interrupt, from one made on another thread.
        lazySet(STATE_THREAD, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable error) {
            // The error goes to the handler instead of being rethrown, so the finally block still
            // updates both slots.
            CoroutineUtils.handleError(error);
        } finally {
            // Cleared first, so a dismiss that comes after the task ends no longer sees this
            // thread as the running one.
            lazySet(STATE_THREAD, null);
            Object o = get(STATE_DISPOSABLE);
            // The compare-and-set keeps the swap to FINISHED race-free against dismiss; a null
            // owner is still marked FINISHED but nobody is notified.
            if (o != DISPOSED && compareAndSet(STATE_DISPOSABLE, o, FINISHED) && o != null) {
                ((FileAcceptor) o).isHidden(this);
            }

            Object f;
            // Marks the future slot FINISHED unless a cancel already stored CANCELLED or
            // INTERRUPTED, and retries when setFuture changes the slot between the read and the
            // swap.
            for (; ; ) {
                f = get(STATE_FUTURE);
                if (f == CANCELLED || f == INTERRUPTED) {
                    break;
                }

                if (compareAndSet(STATE_FUTURE, f, FINISHED)) {
                    break;
                }
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    /**
     * If the task already finished, the Future is ignored; if it was dismissed first, the Future
     * is cancelled with the same interrupt choice dismiss made.
     */
    public void setFuture(Future<?> f) {
        Object o;
        for (; ; ) {
            o = get(STATE_FUTURE);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                f.cancel(false);
                return;
            }
            if (o == INTERRUPTED) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(STATE_FUTURE, o, f)) {
                return;
            }
        }
    }

    @Override
    public void dismiss() {
        Object f;
        boolean mayInterruptIfRunning;
        for (; ; ) {
            f = get(STATE_FUTURE);
            if (f == FINISHED || f == CANCELLED || f == INTERRUPTED) {
                break;
            }

            // Example: dismiss on the UI thread while a worker runs the task stores INTERRUPTED
            // and calls cancel(true); dismiss from inside the task stores CANCELLED and calls
            // cancel(false).
            mayInterruptIfRunning = get(STATE_THREAD) != Thread.currentThread();
            if (compareAndSet(STATE_FUTURE, f, mayInterruptIfRunning ? INTERRUPTED : CANCELLED)) {
                // Null means setFuture has not run yet; when it does, it sees the marker and
                // cancels the Future itself.
                if (f != null) {
                    ((Future) f).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        Object o;
        for (; ; ) {
            o = get(STATE_DISPOSABLE);
            // Null means no owner was given, and FINISHED or DISPOSED means run or an earlier
            // dismiss already released it.
            if (o == FINISHED || o == DISPOSED || o == null) {
                break;
            }

            if (compareAndSet(STATE_DISPOSABLE, o, DISPOSED)) {
                ((FileAcceptor) o).isHidden(this);
                break;
            }
        }
    }
}
