/*
 * Request for the modifyCustomerOperation service, version 1.0. Its body is a CustomerOperation
 * and its metadata names the executing operator. The constructor fills both, and the getters hand
 * them, together with the service name and version, to the MessageBuilder base.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class ModifyCustomerOperationRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "modifyCustomerOperation";
    public static final String VERSION = "1.0";

    public ExecutingOperatorBody metadata;
    public CustomerOperation body;

    public ModifyCustomerOperationRequest(final String customerOperationId,
                                          final String channelMnemonic,
                                          final String shortDesc,
                                          final String operatorId) {

        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationId;
        // The channel mnemonic is written under this dotted path through putValue rather than set
        // as a field.
        customerOperation.putValue("customerOperation.channels.channel.identificationChannel.mnemonic", channelMnemonic);
        customerOperation.shortDesc = shortDesc;

        this.body = customerOperation;

        metadata = new ExecutingOperatorBody(operatorId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security block is supplied for this request.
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

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }
}
