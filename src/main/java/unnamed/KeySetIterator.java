/*
 * Read-only iterator over the keys of the map that zzam.zza returns for the wrapped metadata. It
 * delegates to that key set's own iterator, which is created once in the constructor, so a second
 * pass needs a new instance.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzam;

import java.util.Iterator;

/**
 * Iterates over the keys of the wrapped data; removal is not supported.
 */
public final class KeySetIterator implements Iterator {

    public final zzam metadata;
    public Iterator<String> iterator;

    public KeySetIterator(zzam parcelableApplicationMetadata) {
        metadata = parcelableApplicationMetadata;
        iterator = zzam.zza(metadata).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
