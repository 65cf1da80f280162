/*
 * Service message for processMutualFundNewAccount version 1.0. Its body is built once, at
 * construction, from the customer and the electronic contact, and it sends no metadata and no
 * security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class MutualFundNewAccountService extends MessageBuilder {
    public static final String SERVICE_NAME = "processMutualFundNewAccount";
    public static final String VERSION = "1.0";
    public MutualFundNewAccountBody body;

    public MutualFundNewAccountService(Customer customer, ElectronicsContact electronicsContact) {
        // body is public and not final, so it can be replaced after construction, before getBody
        // reads it.
        body = new MutualFundNewAccountBody(customer, electronicsContact);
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
