/*
 * A read-only iterator over the strings that zzky.zza yields for the source; that sequence is
 * taken once, at construction.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzky;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final zzky source;
    public Iterator<String> iterator;

    public StringIterator(final zzky source) {
        this.source = source;
        this.iterator = zzky.zza(this.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove()
    {
        // Removal is unsupported, so the source cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
