/*
 * Orders RenewLoanItem objects by the negation of getDisabled. A disabled item maps to false,
 * which Boolean orders before true, so disabled items come first.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

final public class RenewLoanItemComparator<T> implements Comparator {
    @Override
    final public int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(!((RenewLoanItem)o1).getDisabled(), !((RenewLoanItem)o2).getDisabled());
    }
}
