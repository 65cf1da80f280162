/*
 * Request message for the processSingularTransactionExchAndTkt service at version 1.2. It is built
 * from a transaction body, an operator header and a security header, which the MessageBuilder
 * getters expose.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.entities.TransactionType;

public class ProcessSingularTransactionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processSingularTransactionExchAndTkt";
    public static final String VERSION = "1.2";
    public ProcessSingularTransactionBody body;
    public ExecutingOperatorBody header;
    public SecurityHeader security;

    public ProcessSingularTransactionRequest(String executingOperatorId, CustomerOperationRequest customerOperationRequest, TargetDataTransaction2 targetDataTransaction2, TransactionType transactionType, SystemUser systemUser, String token, SecurityHeader securityHeader) {
        // The body bundles the customer operation, target data, transaction type, system user and
        // token; the header carries only the executing operator id.
        this.body = new ProcessSingularTransactionBody(customerOperationRequest, targetDataTransaction2, transactionType, systemUser, token);
        this.header = new ExecutingOperatorBody(executingOperatorId);
        // The security header is kept as passed, so a null argument makes getSecurity return null.
        this.security = securityHeader;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.header;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return this.security;
    }
}
