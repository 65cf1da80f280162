/*
 * Passes a Flowable's items on so that a slow downstream sees only the newest value. Each new item
 * overwrites the one waiting in a single-slot AtomicReference, and items leave only as far as
 * requested allows. onNext, onError, onComplete and setDeadline all end in drain, which uses the
 * AtomicInteger this subscriber extends as a work counter. That counter lets only one thread run
 * the loop at a time, while calls from other threads are counted as missed passes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class BackpressureLatestOperator<T> extends AbstractFlowableOperator<T, T> {

    public BackpressureLatestOperator(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> s) {
        source.subscribe(new BackpressureLatestSubscriber<T>(s));
    }

    // Keeps only the most recent item and hands it downstream when requested.
    public static final class BackpressureLatestSubscriber<T> extends AtomicInteger
            implements SubscriptionObserver<T>, Cancelable {

        public static final long serialVersionUID = 163080509307634843L;

        public final ResultObserver<? super T> downstream;

        public final AtomicLong requested;

        public volatile boolean cancelled;

        public volatile boolean done;
        /**
         * Written before the volatile done flag and read only after done is seen as true, which
         * makes this plain field visible to the draining thread.
         */
        public Throwable error;

        public final AtomicReference<T> queue;

        public Cancelable upstream;

        public BackpressureLatestSubscriber(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
            this.requested = new AtomicLong();
            this.queue = new AtomicReference<T>();
        }

        @Override
        public void onSubscribe(Cancelable s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Upstream receives Long.MAX_VALUE only after downstream has this subscriber. From
                // then on, downstream's own setDeadline calls on this object feed requested and
                // pace what is passed on.
                s.setDeadline(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            queue.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void setDeadline(long n) {
            if (SubscriptionHelper.validate(n)) {
                CoroutineUtils.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                upstream.cancel();

                // The counter is raised here and never lowered, so when no drain was running the
                // slot is cleared and every later drain call returns at once. A drain already
                // running instead sees cancelled in checkTerminated.
                if (getAndIncrement() == 0) {
                    queue.lazySet(null);
                }
            }
        }

        public void drain() {
            // Nonzero means another thread is draining; the increment tells that thread to loop
            // again, so no signal is lost.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final ResultObserver<? super T> a = downstream;
            final AtomicLong r = requested;
            final AtomicReference<T> q = queue;

            for (;;) {

                long e = 0L;

                while (e != r.get()) {
                    boolean d = done;

                    T v = q.getAndSet(null);

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a, q)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    e++;
                }

                // Runs when demand is used up, so a terminal signal still goes out with nothing
                // requested; for example, done with an empty slot and requested at 0 completes
                // here.
                if (e == r.get()) {
                    boolean d = done;
                    boolean empty = q.get() == null;

                    if (checkTerminated(d, empty, a, q)) {
                        return;
                    }
                }

                if (e != 0) {
                    CoroutineUtils.produced(r, e);
                }

                // Subtracts the passes handled so far; if signals arrived meanwhile, the result
                // stays positive and the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public boolean checkTerminated(boolean d, boolean empty, ResultObserver<?> a, AtomicReference<T> q) {
            if (cancelled) {
                q.lazySet(null);
                return true;
            }
            // An error is delivered at once and discards any waiting item. Normal completion waits
            // until the slot is empty, so a final pending value is sent first once it is
            // requested.
            if (d) {
                Throwable e = error;
                if (e != null) {
                    q.lazySet(null);
                    a.onError(e);
                    return true;
                } else
                if (empty) {
                    a.onComplete();
                    return true;
                }
            }

            return false;
        }
    }
}
