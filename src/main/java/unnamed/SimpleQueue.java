package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * A simple queue interface whose poll() may throw a checked exception.
 *
 * @param <T> the element type of the queue
 */
public interface SimpleQueue<T> {
    /**
     * Attempts to insert the given value into the queue.
     * @param value the value to put
     * @return true if the offer succeeded
     */
    boolean offer(@NonNull T value);

    /**
     * Returns an item from the queue or null.
     * @return an item or null
     * @throws Exception if producing the item failed
     */
    @Nullable
    T poll() throws Exception;

    /**
     * Clears the contents of the queue.
     */
    void clear();

    /**
     * Returns true if the queue is empty.
     * @return if the queue is empty
     */
    boolean isEmpty();
}
