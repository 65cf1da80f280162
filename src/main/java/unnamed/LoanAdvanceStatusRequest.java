/*
 * Describes a call to verifyCustomerLoanAdvanceStatusAndLimits at version 1.1. The five
 * constructor strings go straight into a CustomerOperationRequest2 body, and no metadata or
 * security is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LoanAdvanceStatusRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifyCustomerLoanAdvanceStatusAndLimits";
    public static final String VERSION = "1.1";

    public CustomerOperationRequest2 body;

    public LoanAdvanceStatusRequest(String customerId, String accountNumber, String removeAccountReference, String alias, String additionalAmount) {
        // All five arguments are Strings, so the order must match CustomerOperationRequest2's
        // constructor; a swap would still compile.
        body = new CustomerOperationRequest2(customerId, accountNumber, removeAccountReference, alias, additionalAmount);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
