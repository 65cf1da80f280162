/*
 * Immutable holder for a loan renewal offer: whether renewal is allowed, the loanFrom and loanTo
 * strings, the list of renewal items and the currency code. The main constructor rejects null for
 * all four object arguments. The masked constructor lets a caller leave arguments out and get
 * defaults in their place before those checks run.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.CurrencyCode;
import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RenewLoanData {

    public final boolean isValidToLoan;
    @NotNull
    public final String loanFrom;
    @NotNull
    public final String loanTo;
    @NotNull
    public final ArrayList<RenewLoanItem> loans;
    @NotNull
    public final CurrencyCode currencyCode;

    @NotNull
    public static final RenewLoanData.Companion Companion = new RenewLoanData.Companion((DefaultConstructorMarker)null);


    public RenewLoanData(boolean isValidToLoan, @NotNull String loanFrom, @NotNull String loanTo, @NotNull ArrayList<RenewLoanItem> loans, @NotNull CurrencyCode currencyCode) {
        Intrinsics.checkNotNullParameter(loanFrom, "loanFrom");
        Intrinsics.checkNotNullParameter(loanTo, "loanTo");
        Intrinsics.checkNotNullParameter(loans, "loans");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");

        this.isValidToLoan = isValidToLoan;
        this.loanFrom = loanFrom;
        this.loanTo = loanTo;
        this.loans = loans;
        this.currencyCode = currencyCode;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public RenewLoanData(boolean isValidToLoan, String loanFrom, String loanTo, ArrayList loans, CurrencyCode currencyCode, int mask) {
        // Example: mask 6 (binary 110) keeps isValidToLoan, loans and currencyCode as passed but
        // replaces loanFrom and loanTo with empty strings. A new list and a CurrencyCode of four
        // empty strings are built only when bits 8 and 16 are set.
        this((mask & 1) != 0 ? false : isValidToLoan, (mask & 2) != 0 ? "" : loanFrom, (mask & 4) != 0 ? "" : loanTo, (mask & 8) != 0 ? new ArrayList() : loans, (mask & 16) != 0 ? new CurrencyCode("", "", "", "") : currencyCode);
    }


    public RenewLoanData() {
        // Mask 31 sets all five bits, so each null passed here is swapped for its default before
        // the null checks. The result is false, two empty strings, an empty list and an empty
        // currency code.
        this(false, (String)null, (String)null, (ArrayList)null, (CurrencyCode)null, 31);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
