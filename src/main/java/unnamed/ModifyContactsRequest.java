/*
 * Describes the modifyCustomerContacts service call, version 1.0, for a MessageBuilder. The body
 * carries the new phone, email, other contact data and notification flag. The metadata carries an
 * operator body built from the phone.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ModifyContactsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "modifyCustomerContacts";
    public static final String VERSION = "1.0";
    public CustomerUpdateRequest body;
    public ExecutingOperatorBody medatada;

    public ModifyContactsRequest(String phone, String email, String others, boolean productNotification) {
        this.body = new CustomerUpdateRequest(phone, email, others, productNotification);
        this.medatada = new ExecutingOperatorBody(phone);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security section is supplied; getSecurity always returns null.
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
