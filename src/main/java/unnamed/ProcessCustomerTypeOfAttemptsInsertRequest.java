/*
 * Builds the request message for the processCustomerTypeOfAttemptsInsert service at version 1.0.
 * The constructor wraps the customer and customer-type id into the body and the operator email
 * into the metadata, and the overridden getters return those parts.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ProcessCustomerTypeOfAttemptsInsertRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processCustomerTypeOfAttemptsInsert";

    public CustomerRequest6 body;
    public ExecutingOperatorBody medatada;

    /**
     * Both parts are built once here, but the fields are public, so the getters return whatever
     * objects the fields hold when they are called.
     */
    public ProcessCustomerTypeOfAttemptsInsertRequest(Customer customer, String idCustomerType, String operatorEmail) {
        this.body = new CustomerRequest6(customer, idCustomerType);
        this.medatada = new ExecutingOperatorBody(operatorEmail);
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
        // No security section is sent with this request.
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
