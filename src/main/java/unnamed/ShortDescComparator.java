/*
 * Orders ShortDescriptor items by shortDesc read as an integer, so "9" sorts before "10". A
 * non-numeric value throws NumberFormatException.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ShortDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Integer.parseInt(((ShortDescriptor) first).shortDesc), Integer.parseInt(((ShortDescriptor) second).shortDesc));
    }
}
