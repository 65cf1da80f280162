/*
 * Request for the verifyCustomerByAlias service, version 1.0, whose body is a
 * CustomerChannelRequest built from the user and password; getSecurity and getMetadata return
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyCustomerByAliasRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifyCustomerByAlias";
    public static final String VERSION = "1.0";
    public CustomerChannelRequest body;

    public VerifyCustomerByAliasRequest(String user, String password) {
        // The body is created once, and every getBody call returns that same instance.
        this.body = new CustomerChannelRequest(user, password);
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
