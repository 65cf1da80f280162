/*
 * Turns an int spliterator into an object spliterator by passing each int through mapper as it is
 * consumed. Size, traversal and splitting all go to the delegate, while characteristics and the
 * comparator come from the constructor and are passed unchanged to every split.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * A spliterator that maps the elements of a {@code Spliterator.OfInt} with an
 * {@code IntFunction}.
 */
public class MappedSpliterator implements Spliterator {
    public final Spliterator.OfInt delegate;
    public final IntFunction mapper;
    public final Comparator comparator;
    public final int characteristicsFlags;

    public MappedSpliterator(Spliterator.OfInt delegate,
                      IntFunction mapper,
                      int setCharacteristics,
                      Comparator comparator
    ) {
        this.mapper = mapper;
        this.characteristicsFlags =  setCharacteristics;
        this.comparator =  comparator;
        this.delegate = delegate;
    }
    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public int characteristics() {
        // ORDERED, SIZED and SUBSIZED are always added to the given flags, whatever the delegate
        // reports. For example, SORTED (4) becomes 4 | 16 | 64 | 16384 = 16468.
        return characteristicsFlags | ORDERED | SIZED | SUBSIZED;
    }

    @Override
    public Comparator getComparator() {
        // 4 is SORTED, so a comparator is only returned when that flag was passed in. A null
        // comparator then means natural order.
        if (!hasCharacteristics(4)) {
            throw new IllegalStateException();
        }
        return comparator;
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        // mapper runs inside the delegate's callback, so the result is true exactly when the
        // delegate had an int to give.
        return delegate.tryAdvance((IntConsumer) i -> {
            consumer.accept(mapper.apply(i));
        });
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        delegate.forEachRemaining((IntConsumer) i -> {
            consumer.accept(mapper.apply(i));
        });
    }

    @Override
    public Spliterator trySplit() {
        Spliterator.OfInt split = delegate.trySplit();
        // null means the delegate could not split, so neither can this one.
        return (split == null) ? null
                : new MappedSpliterator(split, mapper, characteristicsFlags, comparator);
    }
}
