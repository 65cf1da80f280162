/*
 * Holds a JsonArray of loan installments and, when buildJson runs, writes it into the request
 * under the "loanInstallments" path.
 */
package unnamed;

public class LoanInstallmentsRequest extends JsonBuilderBase {
    public static final String LOAN_INSTALLMENTS_PATH = "loanInstallments";
    public JsonArray loanInstallments;

    public LoanInstallmentsRequest(JsonArray loanInstallments) {
        this.loanInstallments = loanInstallments;
    }

    @Override
    public void buildJson() {
        putValue(LOAN_INSTALLMENTS_PATH, this.loanInstallments);
    }
}
