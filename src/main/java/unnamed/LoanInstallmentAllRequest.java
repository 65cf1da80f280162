/*
 * Describes one service message with a fixed name and version. The constructor wraps the entity
 * and operation ids as the body and the company id as metadata, while security stays null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LoanInstallmentAllRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectLoanInstallmentAll";
    public static final String VERSION = "1.0";
    public LoanOperationRequest body;
    public ExecutingOperatorBody metadata;

    /**
     * Argument order matters: enteMis and operationId go to the body, and companyId goes only to
     * the metadata.
     */
    public LoanInstallmentAllRequest(String enteMis, String operationId, String companyId) {
        this.body = new LoanOperationRequest(enteMis, operationId);
        this.metadata = new ExecutingOperatorBody(companyId);
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public @NonNull String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public @NonNull String getVersion() {
        return VERSION;
    }
}
