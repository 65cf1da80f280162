/*
 * Request message for SERVICE_NAME at VERSION. The caller's security header is sent as given, and
 * the customer and settings are wrapped in a CustomerAccountEvent body at construction. No
 * metadata section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class InsertAccountBookRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "insertAccountBookBanelco";
    public static final String VERSION = "2.0";

    public SecurityHeader security;
    public CustomerAccountEvent body;

    public InsertAccountBookRequest(SecurityHeader s, Customer c, AccountBookSettings settings) {
        this.security = s;
        // The fields are public and are read by getBody and getSecurity at call time, so replacing
        // them before the message is built changes what is sent.
        this.body = new CustomerAccountEvent(c, settings);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return security;
    }

    @Override
    public JsonBuilderBase getMetadata() {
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
