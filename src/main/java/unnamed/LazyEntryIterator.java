/*
 * Walks a map's entry iterator and wraps each entry whose value is a zzio in a LazyFieldEntry,
 * returning all other entries unchanged. hasNext and remove go straight to the wrapped iterator.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzio;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over map entries that wraps entries whose value is a {@link zzio}.
 */
public final class LazyEntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> entryIterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.entryIterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> next = this.entryIterator.next();
        // A new wrapper is created on every call, so two passes over the same entry return
        // different objects.
        if (next.getValue() instanceof zzio) {
            @SuppressWarnings("unchecked")
            Map.Entry<K, zzio> lazyEntry = (Map.Entry<K, zzio>) (Map.Entry<K, ?>) next;
            return new LazyFieldEntry<>(lazyEntry, null);
        }
        return next;
    }

    @Override
    public final void remove() {
        this.entryIterator.remove();
    }
}
