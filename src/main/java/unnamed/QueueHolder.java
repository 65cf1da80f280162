package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Interfaz de un contenedor de cola.
 */
public interface QueueHolder<T> {

    /**
     * Base que guarda la cola mediante una referencia débil.
     */
    abstract class WeakQueueBase<T> implements QueueHolder<T> {

        /**
         * Volatile, so a replaced reference is seen by every thread; the queue itself may be
         * collected at any time.
         */
        public volatile WeakReference<ConcurrentLinkedQueue<T>> queue;
    }
}
