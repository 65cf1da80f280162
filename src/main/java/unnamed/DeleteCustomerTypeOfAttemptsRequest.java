/*
 * Builds the request message for the deleteCustomerTypeOfAttempts service at version 1.0. The
 * constructor puts the policy, pre-auth and customer ids into a CustomerRequest7 body and the
 * operating-request id into an ExecutingOperatorBody metadata part. The overridden getters then
 * give those parts, with the fixed name and version, to the MessageBuilder base.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DeleteCustomerTypeOfAttemptsRequest extends MessageBuilder {
    public CustomerRequest7 body;
    public ExecutingOperatorBody medatada;
    public static final String SERVICE_NAME = "deleteCustomerTypeOfAttempts";
    public static final String VERSION = "1.0";

    public DeleteCustomerTypeOfAttemptsRequest(String idPolicy, String idOnePreAuth, String idCustomer, String idOperatingRequest) {
        this.body = new CustomerRequest7(idPolicy, idOnePreAuth, idCustomer);
        this.medatada = new ExecutingOperatorBody(idOperatingRequest);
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
        // This request has no security part, so null is returned.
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
