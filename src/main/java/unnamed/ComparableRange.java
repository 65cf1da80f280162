/*
 * A range of comparable values with a start, an inclusive end and a membership test.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ComparableRange<T extends Comparable<? super T>> {
    boolean contains(@NotNull T value);

    @NotNull
    T getEndInclusive();

    @NotNull
    T getStart();
}
