/*
 * Wraps a map-entry iterator and passes entries through, except that entries whose value is a zzim
 * are returned wrapped in a LazyFieldEntry3. Removal goes straight to the underlying iterator.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzim;

import java.util.Iterator;
import java.util.Map;

public final class LazyFieldIterator<K> implements Iterator {
    public LazyFieldIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.entries = iterator;
    }

    public Iterator<Map.Entry<K, Object>> entries;

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> next = entries.next();
        return next.getValue() instanceof zzim ? new LazyFieldEntry3<K>(next, null) : next;
    }

    @Override
    public final void remove() {
        entries.remove();
    }
}
