/*
 * Describes one request to the massiveSelectAccountBookBanelco service, version 1.0, whose body is
 * the given Customer and which sends no metadata or security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class AccountBookRequest extends MessageBuilder {

    public Customer body;

    public static final String SERVICE_NAME = "massiveSelectAccountBookBanelco";
    public static final String VERSION = "1.0";

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Returns no metadata and, in getSecurity below, no security section, so the body is the
        // only part this request supplies.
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

    public AccountBookRequest(Customer body) {
        this.body = body;
    }
}
