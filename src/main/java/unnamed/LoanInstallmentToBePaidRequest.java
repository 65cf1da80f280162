package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the installments still to be paid of the selected loan; the answer holds
 * "loanInstallmentsToBePaid". The body carries only the loan's customer operation id.
 */
public class LoanInstallmentToBePaidRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectLoanInstallmentToBePaid";
    public static final String VERSION = "1.0";

    public final Body body;

    public LoanInstallmentToBePaidRequest(String customerOperationId) {
        this.body = new Body(customerOperationId);
    }

    /** The loan's customer operation id under its permission chain. */
    public static class Body extends JsonBuilderBase {
        public final String customerOperationId;

        public Body(String customerOperationId) {
            this.customerOperationId = customerOperationId;
        }

        @Override
        public void buildJson() {
            putValue("loan.customerOperationPermission.customerOperation.customerOperationId", customerOperationId);
        }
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

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
