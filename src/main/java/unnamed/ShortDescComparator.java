package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders by shortDesc read as an integer. Text that is not numeric throws NumberFormatException.
 */
public final class ShortDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(Integer.parseInt(((ShortDescriptor) obj).shortDesc), Integer.parseInt(((ShortDescriptor) obj2).shortDesc));
    }
}
