/*
 * Kotlin function object that takes an Iterable of FpsRange values and returns the largest by
 * FpsRangeComparator, in a single pass.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxElementSelector extends Lambda implements Function1 {
    public static final MaxElementSelector INSTANCE = new MaxElementSelector();

    public MaxElementSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Iterable ranges = (Iterable) receiver;
        // A null receiver fails this check before any iteration.
        Intrinsics.checkParameterIsNotNull(ranges, "receiver$0");
        Comparator comparator = FpsRangeComparator.INSTANCE;
        // largest element according to the comparator, or null when empty
        Iterator iterator = ranges.iterator();
        Object max;
        if (!iterator.hasNext()) {
            max = null;
        } else {
            max = iterator.next();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Strict less-than keeps the earliest of equal ranges; a later one wins only when
                // it compares greater.
                if (comparator.compare(max, next) < 0) {
                    max = next;
                }
            }
        }
        return (FpsRange) max;
    }
}
