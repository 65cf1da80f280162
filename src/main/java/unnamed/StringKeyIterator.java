/*
 * Read-only iterator over the collection that zzkw.zza returns for the given source. That iterator
 * is taken once at construction, and hasNext and next delegate to it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkw;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final zzkw source;
    public Iterator<String> iterator;

    public StringKeyIterator(final zzkw source) {
        this.source = source;
        this.iterator = zzkw.zza(source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        // Always throws, so the underlying collection cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
