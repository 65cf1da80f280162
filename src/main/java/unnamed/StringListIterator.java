/*
 * Iterates over the strings of the collection that zzfa.zza returns for the given source, taking
 * that collection's iterator once at construction. hasNext and next delegate to it, and remove
 * always throws UnsupportedOperationException, so the source cannot be changed through this
 * iterator.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfa;

import java.util.Iterator;

/**
 * Read-only iterator over the strings held by a {@link zzfa}.
 */
public final class StringListIterator implements Iterator<String> {
    public final zzfa source;
    public Iterator<String> iterator;

    public StringListIterator(zzfa list) {
        this.source = list;
        StringListIterator.this.iterator = zzfa.zza(StringListIterator.this.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final String next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
