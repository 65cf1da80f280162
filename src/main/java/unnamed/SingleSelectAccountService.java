/*
 * Request message for service singleSelectAccountBukNumber, version 1.0: the body is a
 * CustomerOperation carrying only the operation id, the metadata is an ExecutingOperatorBody built
 * from the operator id, and no security block is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class SingleSelectAccountService extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectAccountBukNumber";
    public static final String VERSION = "1.0";

    public CustomerOperation body;
    /**
     * Public and not final, so getMetadata returns whatever it holds at call time.
     */
    public ExecutingOperatorBody metadata;

    public SingleSelectAccountService(String customerOperationId, String executingOperatorId) {
        CustomerOperation customerOperation = new CustomerOperation();
        // Only customerOperationId is set; the object's other fields keep their defaults.
        customerOperation.customerOperationId = customerOperationId;
        this.body = customerOperation;

        this.metadata = new ExecutingOperatorBody(executingOperatorId);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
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
