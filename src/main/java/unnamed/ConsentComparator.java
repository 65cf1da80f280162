/*
 * Orders two AccountConsentItem values by their bank's description, using the natural String order
 * from compareValues. A null item, consent, bank or description counts as "", so such entries sort
 * together ahead of any non-empty name. Both arguments are cast to AccountConsentItem, so other
 * element types fail with ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ConsentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        AccountConsentItem x = (AccountConsentItem) left;
        String bankName = "";
        AccountConsent accountConsent;
        BankInfo bank;
        String firstBankName;
        if (x == null || (accountConsent = x.accountConsent) == null || (bank = accountConsent.bank) == null || (firstBankName = bank.description) == null) {
            firstBankName = "";
        }
        AccountConsentItem y = (AccountConsentItem) right;
        if (y != null && (accountConsent = y.accountConsent) != null && (bank = accountConsent.bank) != null) {
            String description = bank.description;
            if (description != null) {
                bankName = description;
            }
        }
        return ComparisonsKt.compareValues(firstBankName, bankName);
    }
}
