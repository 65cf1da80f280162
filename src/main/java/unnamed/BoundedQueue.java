/*
 * An ArrayBlockingQueue whose fixed capacity is set once, in the constructor.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public class BoundedQueue<E> extends ArrayBlockingQueue<E> {
    public BoundedQueue(int queueSize) {
        super(queueSize);
    }
}
