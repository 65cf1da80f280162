/*
 * Exposes an ElementIterable as a plain Iterable: each iterator() call delegates to the wrapped
 * source, so order and any laziness are the source's.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SourceIterable implements Iterable, IterableMarker {
    public final ElementIterable source;

    public SourceIterable(ElementIterable elementIterable) {
        this.source = elementIterable;
    }

    @Override
    @NotNull
    public Iterator iterator() {
        return this.source.iterator();
    }
}
