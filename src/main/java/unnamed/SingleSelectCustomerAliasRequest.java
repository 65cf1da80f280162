/*
 * Builds the request message for the singleSelectCustomerAlias service, version 1.1. The body
 * wraps the customer, channel and feature in a CustomerMessageTask, the metadata is passed on as
 * given, and getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class SingleSelectCustomerAliasRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectCustomerAlias";
    public static final String VERSION = "1.1";

    /**
     * Public and mutable, so replacing it after construction changes what getBody returns.
     */
    public CustomerMessageTask body;
    public ExecutingOperatorBody metadata;

    public SingleSelectCustomerAliasRequest(Customer customer, ChannelElement channel, ExecutingOperatorBody metadata, String feature) {
        this.body = new CustomerMessageTask(customer, channel, feature);
        this.metadata = metadata;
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
}
