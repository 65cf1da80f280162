/*
 * Builds the processCustomerTypeOfAttemptsVerify request, version 1.0, with no security section.
 * The body holds the customer and service type, and the metadata holds the operation.
 * MessageBuilder reads them through the getters below.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ServiceCustomerAttemptsVerify extends MessageBuilder {

    public static final String SERVICE_NAME = "processCustomerTypeOfAttemptsVerify";
    public static final String VERSION = "1.0";

    public CustomerParameterRequest body;
    public ExecutingOperatorBody medatada;

    public ServiceCustomerAttemptsVerify(Customer customer, String serviceType, String operation) {
        // The customer and serviceType go together into the body, while operation goes alone into
        // the metadata object that getMetadata returns.
        this.body = new CustomerParameterRequest(customer, serviceType);
        this.medatada = new ExecutingOperatorBody(operation);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        // This returns the constant, so editing SERVICE_NAME or VERSION changes the message sent.
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
