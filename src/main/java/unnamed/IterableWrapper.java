package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class IterableWrapper implements ElementIterable {

    public final Iterator iterator;

    public IterableWrapper(Iterator iterator)
    {
        this.iterator = iterator;
    }

    /**
     * Returns an iterator over the elements of this object.
     */
    @Override
    @NotNull
    public Iterator iterator() {
        // Every call returns the same iterator, so the elements can be walked only once.
        return this.iterator;
    }

}
