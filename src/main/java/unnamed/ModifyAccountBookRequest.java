/*
 * Request message for the service named by SERVICE_NAME, at version 2.0. The constructor wraps the
 * customer credentials and the account array into a CustomerAccountsParams body. Metadata and
 * security are returned as null, so MessageBuilder receives only the body, version and service
 * name.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ModifyAccountBookRequest extends MessageBuilder {
    public CustomerAccountsParams body;

    public static final String VERSION = "2.0";
    public static final String SERVICE_NAME = "modifyAccountBookBanelco";

    public ModifyAccountBookRequest(Customer credentials, JsonArray accounts) {
        this.body = new CustomerAccountsParams(credentials, accounts);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
