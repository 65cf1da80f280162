/*
 * Describes the verifyCustomerPassword service call at version 1.0 for MessageBuilder. The body is
 * built from the channel, customer and key. The metadata is the operator body passed in, and no
 * security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class VerifyCustomerPasswordRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifyCustomerPassword";
    public static final String VERSION = "1.0";
    public VerifyCustomerPasswordBody body;
    public ExecutingOperatorBody metadata;

    public VerifyCustomerPasswordRequest(ChannelElement channelElement, Customer customer, String key, ExecutingOperatorBody executingOperatorBody) {
        // Both fields are public and not final, so callers can replace the body or metadata after
        // construction.
        this.body = new VerifyCustomerPasswordBody(channelElement, customer, key);
        this.metadata = executingOperatorBody;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // This call returns no security section, unlike requests that supply one.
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
