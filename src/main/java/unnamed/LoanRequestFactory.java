/*
 * Builds the renewal simulation body in one step. Companion.create checks its arguments and wraps
 * each loan being renewed in its own entry. It then sets the currency fields, amount, term and
 * that list on a fresh instance.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.CurrencyCode;
import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the loan renewal simulation: the currency, the new amount and term, and the loans being
 * renewed ({loan: {operationId, loPrincipalAmount}} each), like RenewLoanSimulationRequest for the
 * confirmation. Built only through Companion.create.
 */
public final class LoanRequestFactory extends JsonBuilderBase {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Nothing is added here, because create puts every value on the instance before returning it.
     */
    @Override
    public void buildJson() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final LoanRequestFactory create(@NotNull CurrencyCode currencyCode, @NotNull String amount, @NotNull String term, @NotNull List<RenewLoanItem> items) {
            Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
            Intrinsics.checkNotNullParameter(amount, "amount");
            Intrinsics.checkNotNullParameter(term, "term");
            Intrinsics.checkNotNullParameter(items, "items");

            // There is one entry per item, in list order; with two items the array holds two
            // {loan: {...}} objects, and an empty list gives an empty array.
            JsonArray loans = new JsonArray();
            for (RenewLoanItem item : items) {
                JsonObject inner = new JsonObject();
                inner.put("operationId", item.getOperationId());
                inner.put("loPrincipalAmount", item.getLoPrincipalAmount());
                JsonObject loan = new JsonObject();
                loan.put("loan", inner);
                loans.add(loan);
            }

            // Every currency field comes from the same CurrencyCode, so the mnemonic and
            // descriptions sent always belong to one currency; amount and term are sent as the
            // strings given.
            LoanRequestFactory body = new LoanRequestFactory();
            body.putValue("loan.currencyCode.mnemonic", currencyCode.getMnemonic());
            body.putValue("loan.currencyCode.shortDesc", currencyCode.getShortDesc());
            body.putValue("loan.currencyCode.longDesc", currencyCode.getLongDesc());
            body.putValue("loan.currencyCode.originalCodes", currencyCode.getOriginalCodes());
            body.putValue("loan.loPrincipalAmount", amount);
            body.putValue("loan.term.termId", term);
            body.putValue("loanSimulationRenovationList", loans);
            return body;
        }
    }
}
