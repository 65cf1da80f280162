/*
 * Exposes any Iterable as an ElementIterable by returning the wrapped source's own iterator on
 * each call, so iteration behaves as the source's does.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts an {@link Iterable} as an {@link ElementIterable}.
 *
 */
public final class IterableAdapter implements ElementIterable {

  public final java.lang.Iterable<?> source;

  public IterableAdapter(final java.lang.Iterable<?> source) {
    this.source = source;
  }

  @NotNull
  @Override
  public Iterator<?> iterator() {
    return source.iterator();
  }

}
