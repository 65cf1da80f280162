/*
 * Builds a loan renewal simulation request. All content is set by Companion.createRequest through
 * putValue calls. The current loan's data and the currency's four descriptors go under loan keys,
 * and the chosen fund destiny goes under its own key. Each loan to renew becomes one entry of a
 * JSON array.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.CurrencyCode;
import ar.bramevan.custom.renewLoan.data.RenewLoanList1;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RenewLoanSimulationRequest extends JsonBuilderBase {
    @NotNull
    public static final Companion Companion;

    static {
        // The Companion instance is created once, when the class is loaded, and is the way callers
        // reach createRequest.
        Companion = new Companion(null);
    }

    @Override
    public void buildJson() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final RenewLoanSimulationRequest createRequest(@NotNull CurrencyCode currencyCode, @NotNull String fundDestiny, @NotNull LoanInfo currentLoan, @NotNull List<RenewLoanList1> loanList) {
            // Each argument is checked up front, so a null argument throws before any JSON is
            // built.
            Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
            Intrinsics.checkNotNullParameter(fundDestiny, "fundDestiny");
            Intrinsics.checkNotNullParameter(currentLoan, "currentLoan");
            Intrinsics.checkNotNullParameter(loanList, "loanList");

            // For two input loans the array ends up with two objects, each shaped as {"loan":
            // {"operationId": …, "loPrincipalAmount": …}}.
            JsonArray loanSimulationRenovationList = new JsonArray();
            Iterator iterator = loanList.iterator();
            while (iterator.hasNext()) {
                RenewLoanList1 loan = (RenewLoanList1)iterator.next();
                // A WrappedException2 from any put only skips the current loan; it is printed, and
                // the loop goes on with the rest.
                try {
                    JsonObject loanObject = new JsonObject();
                    JsonObject innerLoanObject = new JsonObject();
                    innerLoanObject.put("operationId", loan.getOperationId());
                    innerLoanObject.put("loPrincipalAmount", loan.getLoPrincipalAmount());
                    loanObject.put("loan", innerLoanObject);
                    // Adding comes last, so a loan whose puts failed is never added half-built.
                    loanSimulationRenovationList.add(loanObject);
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
            }

            RenewLoanSimulationRequest jsonBuilder = new RenewLoanSimulationRequest();
            // These keys are dotted paths; the currency descriptors, the current loan's figures
            // and the array are stored one by one on the new builder.
            jsonBuilder.putValue("loan.currencyCode.mnemonic", currencyCode.getMnemonic());
            jsonBuilder.putValue("loan.currencyCode.shortDesc", currencyCode.getShortDesc());
            jsonBuilder.putValue("loan.currencyCode.longDesc", currencyCode.getLongDesc());
            jsonBuilder.putValue("loan.currencyCode.originalCodes", currencyCode.getOriginalCodes());
            jsonBuilder.putValue("loan.operationId", currentLoan.operationId);
            jsonBuilder.putValue("loan.loPrincipalAmount", currentLoan.loPrincipalAmount);
            jsonBuilder.putValue("loan.term.termId", currentLoan.termId);
            jsonBuilder.putValue("loan.customerOperationRelated.operationId", currentLoan.customerOperationRelatedId);
            jsonBuilder.putValue("loan.totalExpenses", currentLoan.totalExpenses);
            // The fund destiny sits at the top level under fundDestiny, not inside loan.
            jsonBuilder.putValue("fundDestiny.shortDesc", fundDestiny);
            jsonBuilder.putValue("loan.insurancePercent", currentLoan.insurancePercent);
            jsonBuilder.putValue("loan.amountInstallment", currentLoan.amountInstallment);
            jsonBuilder.putValue("loan.averageInstallmentAmount", currentLoan.averageInstallmentAmount);
            jsonBuilder.putValue("loan.nextInstallmentDate", currentLoan.nextInstallmentDate);
            jsonBuilder.putValue("loan.interestRateValue", currentLoan.interestRateValue);
            jsonBuilder.putValue("loan.annualInterestRate", currentLoan.annualInterestRate);
            jsonBuilder.putValue("loan.totalFinancialCost", currentLoan.totalFinancialCost);
            jsonBuilder.putValue("loan.tfcWithoutVat", currentLoan.tfcWithoutVat);
            jsonBuilder.putValue("loan.totalAmount", currentLoan.totalAmount);
            jsonBuilder.putValue("loan.totalAmountPaid", currentLoan.totalAmountPaid);
            jsonBuilder.putValue("loan.totalOperationAmount", currentLoan.totalOperationAmount);
            jsonBuilder.putValue("loanSimulationRenovationList", loanSimulationRenovationList);
            return jsonBuilder;
        }
    }
}
