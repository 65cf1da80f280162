/*
 * Builds the singleSelectLoan service message, version 1.3. The constructor wraps the operation id
 * in a CustomerOperation body and the operator in an ExecutingOperatorBody used as metadata.
 * getBody returns a new builder on each call, which writes the body under
 * CustomerOperation.ROOT_PATH. getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class SingleSelectLoanRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectLoan";
    public static final String VERSION = "1.3";

    // Body
    public CustomerOperation body;

    // Metadata
    public ExecutingOperatorBody metadata;

    /**
     * Neither argument is checked, so null values are stored as given.
     */
    public SingleSelectLoanRequest(String customerOperationId, String executingOperator) {
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationId;
        this.body = customerOperation;
        this.metadata = new ExecutingOperatorBody(executingOperator);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Returns the same ExecutingOperatorBody on every call, so changes made to it after
        // construction appear in the message.
        return metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The message is written through toString, which CustomerOperation keeps for its display
        // text; a builder holding it writes its JSON.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putObject(CustomerOperation.ROOT_PATH, body);
            }
        };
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
