/*
 * A channel that reports its buffer as never empty and never full, queues sends it cannot hand
 * over at once, and passes elements left undelivered at close to an optional handler.
 * offerInternal first tries the base offer, then appends a BufferedSend at the queue tail unless a
 * receiver already waits there, retrying in that case. completeResume finishes the nodes collected
 * at close: buffered sends go to the handler, other descriptors are completed with the close
 * token, and a collected handler exception is rethrown after all are processed.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UndeliveredElementChannel<E> extends ChannelBase<E> {
    public UndeliveredElementChannel(@Nullable Function1<? super E, Unit> invocable) {
        super(invocable);
    }

    @Override
    @NotNull
    public Object offerInternal(E e) {
        // Loops until the element is accepted, buffered, or the channel is found closed.
        while (true) {
            Object offerInternal = super.offerInternal(e);
            Marker success = ChannelSymbols.OFFER_SUCCESS;
            if (offerInternal == success) {
                return success;
            }
            // Only OFFER_SUCCESS, OFFER_FAILED or a ClosedToken are expected; anything else
            // signals a broken invariant.
            if (offerInternal != ChannelSymbols.OFFER_FAILED) {
                if (offerInternal instanceof ClosedToken) {
                    return offerInternal;
                }
                throw new IllegalStateException("Invalid offerInternal result " + offerInternal);
            }
            // buffer the element at the tail unless a receiver is already waiting there
            LinkedNode queue = this.queue;
            SendChannelBase.BufferedSend<E> bufferedSend = new SendChannelBase.BufferedSend<>(e);
            PendingReceiver receiver;
            // Repeats while tryAddNext returns false, re-reading the tail node each time before
            // retrying.
            while (true) {
                LinkedNode previous = queue.previousNode();
                if (previous instanceof PendingReceiver) {
                    receiver = (PendingReceiver) previous;
                    break;
                }
                if (previous.tryAddNext(bufferedSend, queue)) {
                    receiver = null;
                    break;
                }
            }
            if (receiver == null) {
                return ChannelSymbols.OFFER_SUCCESS;
            }
            // A waiting receiver that is not a close token falls through to the outer loop, giving
            // super.offerInternal another chance to hand the element straight over.
            if (receiver instanceof ClosedToken) {
                return receiver;
            }
        }
    }

    @Override
    public void completeResume(@NotNull Object obj, @NotNull ClosedToken<?> closed) {
        ElementDeliveryException deliveryException = null;
        // obj is either a single descriptor or an ArrayList of them.
        if (obj != null) {
            if (!(obj instanceof ArrayList)) {
                OpDescriptor opDescriptor = (OpDescriptor) obj;
                if (opDescriptor instanceof SendChannelBase.BufferedSend) {
                    Function1 invocable = this.undeliveredElementHandler;
                    if (invocable != null) {
                        // invokeCatching runs the handler on the element and returns any failure
                        // as an exception rather than throwing at once.
                        deliveryException = CoroutineUtils.invokeCatching(invocable, ((SendChannelBase.BufferedSend) opDescriptor).element, null);
                    }
                } else {
                    opDescriptor.complete(closed);
                }
            } else {
                ArrayList arrayList = (ArrayList) obj;
                // Walks the list from its last entry to its first, so for three entries the order
                // is 2, 1, 0.
                for (int i = arrayList.size() - 1; i >= 0; i--) {
                    OpDescriptor opDescriptor = (OpDescriptor) arrayList.get(i);
                    if (opDescriptor instanceof SendChannelBase.BufferedSend) {
                        Function1 invocable = this.undeliveredElementHandler;
                        if (invocable != null) {
                            deliveryException = CoroutineUtils.invokeCatching(invocable, ((SendChannelBase.BufferedSend) opDescriptor).element, deliveryException);
                        } else {
                            deliveryException = null;
                        }
                    } else {
                        opDescriptor.complete(closed);
                    }
                }
            }
        }
        // Thrown only after every descriptor has been handled, so one failing element does not
        // stop the others from completing.
        if (deliveryException != null) {
            throw deliveryException;
        }
    }

    /**
     * All four buffer queries report false, so callers never treat the buffer as empty or full.
     */
    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }
}
