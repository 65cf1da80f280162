/*
 * Describes one request message for the service named by SERVICE_NAME at version 1.0. The body
 * wraps the customer in a CustomerState, and no metadata or security section is sent, since both
 * getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class MassiveSelectQuestionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectQuestionAnswerIfNotHave";
    public static final String VERSION = "1.0";
    public CustomerState body;

    public MassiveSelectQuestionRequest(Customer customer) {
        this.body = new CustomerState(customer);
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
}
