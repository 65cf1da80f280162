/*
 * Compares two objects key by key, using the extractors in array order. The first key that differs
 * decides the result, and the objects count as equal when every key matches or the array is empty.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class MultiKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Function1[] keyExtractors = this.keyExtractors;
        int result = 0;
        for (Function1 keyExtractor : keyExtractors) {
            // Kotlin's compareValues places a null key before any non-null key and treats two
            // nulls as equal.
            int diff = ComparisonsKt.compareValues((Comparable) keyExtractor.invoke(o1), (Comparable) keyExtractor.invoke(o2));
            if (diff != 0) {
                result = diff;
                break;
            }
        }
        return result;
    }

    public MultiKeyComparator(Function1<? super T, ? extends Comparable<?>>[] keyExtractors) {
        super();
        this.keyExtractors = (Function1[]) keyExtractors;
    }

    public final Function1<T, Comparable<?>>[] keyExtractors;
}
