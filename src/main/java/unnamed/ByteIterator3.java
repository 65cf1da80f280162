/*
 * Iterates over the bytes of a zzbb source from index 0 up to the size read at construction,
 * boxing each one into an Object and refusing removal.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator3 implements Iterator {
    public final zzbb source;
    public int position;
    public final int limit;

    public ByteIterator3(zzbb source) {
        this.source = source;
        position = 0;
        limit = source.size();
    }

    @Override
    public final boolean hasNext() {
        return position < limit;
    }

    @Override
    public final Object next() {
        byte result;
        try {
            // The post-increment advances even when zzj throws, and an out-of-range index becomes
            // the NoSuchElementException that the Iterator contract expects.
            result = source.zzj(position++);
        } catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
