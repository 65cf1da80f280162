/*
 * Orders PromotionalPrice objects by their quantity, so sorting with it puts smaller quantities
 * first.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PromotionalPrice firstPrice = (PromotionalPrice)first;
        Integer firstQuantity = firstPrice.getQuantity();
        PromotionalPrice secondPrice = (PromotionalPrice)second;
        Integer secondQuantity = secondPrice.getQuantity();
        // Kotlin's compareValues puts a null quantity before any non-null one. Arguments that are
        // not PromotionalPrice fail the casts above.
        return ComparisonsKt.compareValues(firstQuantity, secondQuantity);
    }
}
