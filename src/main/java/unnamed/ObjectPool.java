/*
 * Stack of reusable renderers whose methods are synchronized on the pool. acquire pops one, or
 * creates one through the factory when the stack is empty, then starts it. release resets a
 * renderer and pushes it back only while room remains.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ObjectPool {
    public RegionRenderer[] pool;

    public FrameFactory factory;

    /**
     * Index of the top pooled renderer; -1 means the stack is empty.
     */
    public int size = -1;

    public final int maxSize;

    public ObjectPool(@NonNull FrameFactory factory, int size) {
        this.factory = factory;
        this.pool = new RegionRenderer[size];
        // Highest usable index. With size 4 the pool holds four renderers at indices 0 to 3, and
        // further releases are dropped.
        this.maxSize = size - 1;
    }

    @NonNull
    public synchronized RegionRenderer acquire() {
        RegionRenderer object;
        if (size == -1) {
            object = factory.create();
        } else {
            object = pool[size];
            size -= 1;
        }
        object.start();
        return object;
    }

    public final synchronized void release(@NonNull RegionRenderer object) {
        if (object != null) {
            object.reset();
            int size = this.size;
            if (size < this.maxSize) {
                this.size = size + 1;
                pool[this.size] = object;
            }
        }
    }
}
