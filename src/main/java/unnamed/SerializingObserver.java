/*
 * Wraps a downstream observer so that its onNext, onError and onComplete calls never overlap, even
 * when signals arrive from several threads. Whichever caller wins the emitting flag delivers
 * directly. Callers that arrive meanwhile append their signal to a chunked queue, and the winner
 * drains that queue in a loop. The done flag is read without the lock as a fast path and checked
 * again inside it. Terminal signals end the draining. An error arriving after termination goes to
 * CoroutineUtils.reportUndeliverable instead of downstream.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public final class SerializingObserver<T> implements ReactiveObserver<T>, ReactiveDisposable {
    public final ReactiveObserver<? super T> downstream;
    public final boolean delayError;
    /**
     * Set once by onSubscribe. dismiss and the null-item path both call it, so they fail if no
     * subscription arrived first.
     */
    public ReactiveDisposable upstream;
    /**
     * True while one caller owns delivery, and only changed inside synchronized blocks. No shown
     * path sets it back to false after a terminal signal, so later signals only queue.
     */
    public boolean emitting;
    public ChunkedQueue<Object> queue;
    /**
     * Volatile so the unlocked fast-path checks see a terminal state set by another thread.
     */
    public volatile boolean done;

    public SerializingObserver(@NonNull ReactiveObserver<? super T> actual) {
        this.downstream = actual;
        // Always false here, so onError while emitting puts the error at the very front of the
        // queue instead of behind pending items.
        this.delayError = false;
    }

    @Override
    public void dismiss() {
        this.upstream.dismiss();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(@NonNull T t) {
        if (done) {
            return;
        }

        // A null item is turned into a NullPointerException error after dismissing upstream. The
        // failure then goes through the normal error path.
        if (t == null) {
            upstream.dismiss();
            onError(new NullPointerException(
                    "onNext called with null. Null values are generally not allowed "
                            + "in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another caller is delivering, so the item is queued, with a queue of chunk size 4
            // made on first use, and this call returns at once. The delivering caller picks it up.
            if (emitting) {
                ChunkedQueue<Object> q = queue;
                if (q == null) {
                    q = new ChunkedQueue<>(4);
                    queue = q;
                }
                q.add(t);
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock, so a slow downstream does not block other callers from
        // queueing.
        downstream.onNext(t);

        // Deliver signals queued meanwhile until the queue is empty or a terminal signal was sent.
        boolean terminated;
        do {
            ChunkedQueue<Object> q;
            synchronized (this) {
                // The whole queue is detached under the lock and drained outside it. New signals
                // meanwhile go into a fresh queue, which the next loop turn picks up.
                q = queue;
                terminated = false;
                if (q == null) {
                    // Nothing was queued, so ownership is released and the next caller will
                    // deliver directly.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            ReactiveObserver<? super T> actual = downstream;
            Object[] chunk = q.head;
            int capacity = q.capacity;
            drain:
            while (chunk != null) {
                for (int index = 0; index < capacity; index++) {
                    Object item = chunk[index];
                    // A null slot marks the unfilled tail of a chunk, so the rest of that chunk is
                    // skipped.
                    if (item == null) {
                        break;
                    }
                    // A terminal signal ends the drain at once, and any items still queued behind
                    // it are never delivered.
                    if (item == QueuedSignals.COMPLETE) {
                        actual.onComplete();
                        terminated = true;
                        break drain;
                    } else if (item instanceof QueuedSignals.ErrorSignal) {
                        actual.onError(((QueuedSignals.ErrorSignal) item).error);
                        terminated = true;
                        break drain;
                    } else if (item instanceof QueuedSignals.DisposableSignal) {
                        // A queued disposable signal is replayed to downstream as onSubscribe.
                        actual.onSubscribe(((QueuedSignals.DisposableSignal) item).disposable);
                    } else {
                        actual.onNext((T) item);
                    }
                }
                // The last slot of each chunk links to the next chunk.
                chunk = (Object[]) chunk[capacity];
            }
        } while (!terminated);
    }

    @Override
    public void onSubscribe(@NonNull ReactiveDisposable d) {
        // The subscription is kept only when DisposableChecks.validate accepts it. Downstream then
        // receives this wrapper, so its dismiss calls reach upstream through dismiss.
        if (DisposableChecks.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // While another caller is delivering, COMPLETE is only queued and done is not set on
            // this path. The delivering caller sends onComplete when it reaches it.
            if (emitting) {
                ChunkedQueue<Object> q = queue;
                if (q == null) {
                    q = new ChunkedQueue<>(4);
                    queue = q;
                }
                q.add(QueuedSignals.COMPLETE);
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public final void onError(@NonNull Throwable t) {
        if (done) {
            CoroutineUtils.reportUndeliverable(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set right away, so later onNext and onComplete calls are dropped by
                    // their fast-path check.
                    done = true;
                    ChunkedQueue<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedQueue<>(4);
                        queue = q;
                    }
                    Object err = new QueuedSignals.ErrorSignal(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        // With delayError false, the error overwrites the first slot of the head
                        // chunk. The drainer meets it first and stops, so the item that was in
                        // that slot and any behind it are not delivered.
                        q.head[0] = err;
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            CoroutineUtils.reportUndeliverable(t);
            return;
        }

        downstream.onError(t);
    }
}
