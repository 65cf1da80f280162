/*
 * Throttle-first operator: after passing an item downstream, it drops every later item until a
 * timer on a scheduler worker reopens the gate. Each subscription wraps the subscriber in a
 * SerializedObserver and gets a fresh worker. The observer keeps the pending timer as its own
 * AtomicReference value. The emitting flag marks a closed gate, and done stops delivery after a
 * terminal event.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstTimedObservable<T> extends UpstreamObservable<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public static final class ThrottleFirstTimedObserver<T> extends AtomicReference<Dismissible> implements ReactiveObserver<T>, Dismissible, Runnable {
        public static final long serialVersionUID = 786994795061867455L;
        public final ReactiveObserver<? super T> actual;
        /**
         * Not volatile: only the upstream signal methods set and read it.
         */
        public boolean done;
        /**
         * Volatile because run, which reopens the gate, executes on the worker's thread while
         * onNext reads the flag on the upstream thread.
         */
        public volatile boolean emitting;
        public Dismissible upstream;
        public final TimeUnit unit;
        public final long timeout;
        public final Scheduler.Worker worker;

        public ThrottleFirstTimedObserver(ReactiveObserver<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.actual = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Dismissible d) {
            // Only an accepted subscription becomes upstream, and downstream then receives this
            // observer as its handle.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // For example, with a 300 ms timeout: an item at 0 ms is emitted and closes the gate,
            // and items at 100 and 250 ms are dropped. The timer fires near 300 ms, so an item at
            // 400 ms is emitted again.
            if (!this.emitting && !this.done) {
                this.emitting = true;
                this.actual.onNext(t);
                // Any timer still held from an earlier emission is cancelled before a new one is
                // armed.
                Dismissible d = (Dismissible)this.get();
                if (d != null) {
                    d.dismiss();
                }

                // run on this observer only clears emitting, so the timer's sole effect is to
                // reopen the gate.
                Dismissible timer = this.worker.scheduleDelayed(this, this.timeout, this.unit);
                Dismissible current;
                // Install the new timer unless this observer has been disposed meanwhile.
                do {
                    current = (Dismissible)this.get();
                    if (current == DisposableHelper.DISPOSED) {
                        if (timer != null) {
                            timer.dismiss();
                        }
                        return;
                    }
                } while (!this.compareAndSet(current, timer));
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error arriving after termination goes to the global undeliverable-error handler
            // instead of downstream.
            if (this.done) {
                CoroutineUtils.onUndeliverableError(t);
            } else {
                this.done = true;
                this.actual.onError(t);
                // The worker is released only after downstream has received the terminal signal.
                this.worker.dismiss();
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.actual.onComplete();
                this.worker.dismiss();
            }
        }

        @Override
        public void dismiss() {
            // upstream is set in onSubscribe, so this must only be called after subscription.
            this.upstream.dismiss();
            this.worker.dismiss();
        }

        @Override
        public void run() {
            this.emitting = false;
        }
    }

    public ThrottleFirstTimedObservable(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /**
     * Each subscription gets its own worker from the scheduler, so timers of separate subscribers
     * do not interfere.
     */
    @Override
    public void subscribeActual(ReactiveObserver<? super T> observer) {
        ((Observable) this.source).subscribe(new ThrottleFirstTimedObservable.ThrottleFirstTimedObserver(new SerializedObserver(observer), this.timeout, this.unit, this.scheduler.createWorker()));
    }
}
