/*
 * Queue that keeps its current segment in _cur and replaces it with the next segment when the
 * current one signals that it can no longer be used. Each operation retries on whatever segment
 * _cur holds. A compareAndSet moves _cur forward; if it fails, another thread has already advanced
 * it, so the loop simply reads _cur again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {
    @NotNull
    public volatile Object _cur;

    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeTaskQueueCore<>(8, singleConsumer);
    }

    public final int size() {
        long state = ((LockFreeTaskQueueCore) this._cur)._state;
        // Size is the masked field shifted down by 30 minus the low 30 bits of the state. The
        // result is masked to 30 bits so that a wrapped difference stays non-negative.
        return 0x3fffffff & (int) ((state & 1152921503533105152L) >> 30) - (int) ((state & 1073741823) >> 0);
    }

    public final void close() {
        LockFreeTaskQueueCore cur;
        while (true) {
            cur = (LockFreeTaskQueueCore) this._cur;
            if (cur.close()) {
                return;
            }
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final boolean addLast(@NotNull E element) {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) this._cur;
            // 0 means the element was added. 1 makes the queue advance to the next segment and
            // retry. 2 means the queue is closed and the element is rejected.
            switch (cur.addLast(element)) {
                case 0:
                    return true;
                case 1:
                    curUpdater.compareAndSet(this, cur, cur.next());
                    break;
                case 2:
                    return false;
            }
        }
    }

    @Nullable
    public final E removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) this._cur;
            Object result = cur.removeFirstOrNull();
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) return (E) result;
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }
}
