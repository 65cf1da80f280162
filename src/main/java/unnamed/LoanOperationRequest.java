/*
 * Builds a request body carrying a customer operation id and a loan object that holds the
 * isItUvaLoan value. The constructor prepares both values, and buildJson writes them under the
 * keys "customerOperation" and "loan", so it emits whatever those public fields hold when it runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class LoanOperationRequest extends JsonBuilderBase {
    public CustomerOperation customerOperation;
    public JsonObject loan;

    public LoanOperationRequest(String customerOperationId, String isItUvaLoan) {
        this.customerOperation = new CustomerOperation();
        this.customerOperation.customerOperationId = customerOperationId;
        this.loan = new JsonObject();
        JsonUtils.putAtPath(isItUvaLoan, "isItUvaLoan", this.loan);
    }

    @Override
    public void buildJson() {
        putObject("customerOperation", this.customerOperation);
        putObject("loan", this.loan);
    }
}
