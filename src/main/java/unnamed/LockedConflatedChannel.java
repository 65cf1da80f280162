/*
 * Conflated channel that buffers at most one element in value, using the EMPTY sentinel when
 * nothing is buffered; a ReentrantLock guards every read and write of it. offer gives the element
 * to a waiting receiver when the buffer is empty. Otherwise it overwrites the buffer and reports
 * the displaced element through onUndeliveredElement. poll takes and clears the buffer, and cancel
 * drops it. Receivers are resumed only after the lock is released.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LockedConflatedChannel<E> extends ChannelBase<E> {

    @NotNull
    public final ReentrantLock lock = new ReentrantLock();
    @Nullable
    public Object value = ChannelConstants.EMPTY;

    public LockedConflatedChannel(@Nullable Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /**
     * Callers must hold the lock. The undelivered-element failure for the old value is returned
     * instead of thrown, so each caller decides when to throw it relative to unlocking.
     */
    public final WrapperException replaceValue(Object value) {
        WrapperException undeliveredElementException = null;
        if (this.value != ChannelConstants.EMPTY) {
            Function1<E, Unit> onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null) {
                undeliveredElementException = CoroutineUtils.callUndeliveredElement(onUndeliveredElement, this.value, null);
            }
        }
        this.value = value;
        return undeliveredElementException;
    }

    @Override
    public final boolean isEmpty() {
        lock.lock();
        try {
            return this.value == ChannelConstants.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isEmptyForReceive() {
        return false;
    }

    @Override
    public final boolean hasWaitingSenders() {
        return false;
    }

    /**
     * Never full: a new element overwrites the buffered one, so senders never wait.
     */
    @Override
    public final boolean isFull() {
        return false;
    }

    @Override
    @NotNull
    public Object offer(E element) {
        lock.lock();
        // Declared outside the try so the resume step after the labelled block can run without
        // holding the lock.
        ResumableSelect<E> receive;
        resume:
        {
            try {
                // A closed channel answers with its closed token before anything is buffered.
                ChannelClosed<?> closed = this.pollOrClosed();
                if (closed != null) {
                    return closed;
                } else {

                    if (this.value == ChannelConstants.EMPTY) {
                        while ((receive = this.takeFirstReceiver()) != null) {
                            // A closed token taken from the receiver queue ends the offer with
                            // that token.
                            if (receive instanceof ChannelClosed) {
                                return receive;
                            } else {
                                Object token = receive.tryResume(element, null);
                                if (token != null) {
                                    // a waiting receiver took the element; resume it outside the lock
                                    break resume;
                                }
                            }
                        }
                    }

                    // No receiver took the element, so it overwrites the buffer. A failure from
                    // the undelivered callback is thrown, and the finally releases the lock.
                    WrapperException undeliveredElementException = this.replaceValue(element);
                    if (undeliveredElementException != null) {
                        throw undeliveredElementException;
                    }
                    return ChannelConstants.OFFER_SUCCESS;

                }
            } finally {
                lock.unlock();
            }
        }

        // Completes the resume outside the lock, then returns the receiver's claim token.
        receive.completeResume(element);
        return receive.getClaim();
    }

    @Override
    public boolean removeSubscriber(@NotNull Subscriber<? super E> subscriber) {
        lock.lock();
        try {
            return super.removeSubscriber(subscriber);
        } finally {
            lock.unlock();
        }
    }

    @Override
    @Nullable
    public Object poll() {
        lock.lock();
        Object current;
        try {
            // With an empty buffer, poll returns the closed token if the channel is closed, else
            // POLL_FAILED.
            if (this.value == ChannelConstants.EMPTY) {
                current = this.pollOrClosed();
                return current != null ? current : ChannelConstants.POLL_FAILED;
            }

            current = this.value;
            // Reset to EMPTY so each buffered element is taken by one poll only.
            this.value = ChannelConstants.EMPTY;
        } finally {
            lock.unlock();
        }
        return current;
    }

    @Override
    public void cancel(boolean throwable) {
        WrapperException undeliveredElement;
        lock.lock();
        try{
            // The buffered element is dropped under the lock, and the base cancel runs before any
            // undelivered-element failure is thrown, so cancellation finishes even when that
            // callback fails.
            undeliveredElement = replaceValue(ChannelConstants.EMPTY);
        } finally {
            lock.unlock();
        }
        super.cancel(throwable);
        if (undeliveredElement != null) {
            throw undeliveredElement;
        }
    }

    @Override
    @NotNull
    public String describeState() {
        lock.lock();
        try {
            return "(value=" + this.value + ")";
        } finally {
            lock.unlock();
        }
    }
}
