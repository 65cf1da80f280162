/*
 * Request message for the service "massiveSelectLoanPreApproved", version 1.4. The operator goes
 * into the metadata builder, and paginationInfo, paginationSize and cuit go into the body; no
 * security section is returned. The constructor stores its arguments without null checks. Both
 * builder fields are public and non-final, so a caller can replace them after construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectLoanPreApprovedRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectLoanPreApproved";
    public static final String VERSION = "1.4";

    public ExecutingOperatorBody metadata;
    public LoanRequestParams body;

    public MassiveSelectLoanPreApprovedRequest(String operador, String paginationInfo, String paginationSize,
            String cuit) {
        this.metadata = new ExecutingOperatorBody(operador);
        this.body = new LoanRequestParams(paginationInfo, paginationSize, cuit);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
