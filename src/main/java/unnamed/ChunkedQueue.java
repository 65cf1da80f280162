/*
 * Append-only storage in linked arrays of chunkSize items, each array one slot longer to hold the
 * next array, so adding never copies earlier items.
 */
package unnamed;

public class ChunkedQueue<T> {
    public final int chunkSize;
    /**
     * Counts items in the tail chunk only; with chunkSize 4, the fifth add links a new chunk and
     * size becomes 1.
     */
    public int size;
    public final Object[] head;
    public Object[] tail;

    public ChunkedQueue(int chunkSize) {
        this.chunkSize = chunkSize;
        head = new Object[chunkSize + 1];
        tail = head;
    }

    public void add(T t) {
        final int chunkSize = this.chunkSize;
        int size = this.size;
        if (size == chunkSize) {
            // The last slot of a full chunk links to the next chunk.
            Object[] array = new Object[chunkSize + 1];
            tail[chunkSize] = array;
            tail = array;
            size = 0;
        }
        tail[size] = t;
        this.size = size + 1;
    }
}
