package unnamed;

import java.util.Comparator;

/**
 * Compares with each key extractor in turn and returns the first non-zero result. For example,
 * with keys (last name, first name), first names only matter when last names tie.
 */
public final class MultiKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Invocable[] keyExtractors = this.keyExtractors;
        int result = 0;
        for (Invocable keyExtractor : keyExtractors) {
            // Every extracted key must be Comparable, or the cast throws.
            int diff = CoroutineUtils.compareValues((Comparable) keyExtractor.invoke(o1), (Comparable) keyExtractor.invoke(o2));
            if (diff != 0) {
                result = diff;
                break;
            }
        }
        // All keys equal, or an empty extractor array, gives 0.
        return result;
    }

    public MultiKeyComparator(Invocable<? super T, ? extends Comparable<?>>[] keyExtractors) {
        super();
        this.keyExtractors = (Invocable[]) keyExtractors;
    }

    public final Invocable<T, Comparable<?>>[] keyExtractors;
}
