/*
 * A lazy mapped view of an ElementIterable. Each iterator wraps a fresh iterator of the source and
 * applies the transformer to an element only when next is called. Nothing is cached, so iterating
 * twice calls the transformer again for every element, and remove is refused.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence<T, R> implements ElementIterable<R> {

  @NotNull public final ElementIterable<T> sequence;

  @NotNull public final Function1<T, R> transformer;

  public TransformingSequence(
      @NotNull ElementIterable<? extends T> sequence,
      @NotNull Function1<? super T, ? extends R> transformer) {
    Intrinsics.checkNotNullParameter(sequence, "sequence");
    Intrinsics.checkNotNullParameter(transformer, "transformer");
    // These unchecked casts hold for reading, because the source yields subtypes of T and the
    // transformer accepts any T and returns a subtype of R.
    this.sequence = (ElementIterable<T>) sequence;
    this.transformer = (Function1<T, R>) transformer;
  }

  @NotNull
  @Override
  public Iterator<R> iterator() {
    // Read-only iterator that applies the transformer to each element
    final class TransformingIterator implements Iterator<R>, IterableMarker {

      @NotNull
      public final Iterator<T> iterator = TransformingSequence.this.sequence.iterator();

      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public R next() {
        return TransformingSequence.this.transformer.invoke(iterator.next());
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException(
            "Operation is not supported for read-only collection");
      }
    }
    return new TransformingIterator();
  }
}
