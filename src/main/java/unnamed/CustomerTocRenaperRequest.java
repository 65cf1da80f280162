/*
 * Request for the processCustomerTocRenaperAdheredInsertReset service at version 1.0, keyed by
 * identification type and number; getSecurity returns null, so no security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CustomerTocRenaperRequest extends MessageBuilder {
    public CustomerTocRenaperBody body;
    public ExecutingOperatorBody medatada;

    /**
     * sequence and reset go into the body only; executingOperatorId goes into the metadata only.
     */
    public CustomerTocRenaperRequest(String identificationType, String identificationNumber, int sequence, boolean reset, String executingOperatorId) {
        this.body = new CustomerTocRenaperBody(identificationType, identificationNumber, sequence, reset);
        this.medatada = new ExecutingOperatorBody(executingOperatorId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // Returns the instance built in the constructor, the same object on every call.
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // The metadata object is likewise shared across calls, so changes made to it show up in
        // every later request.
        return this.medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "processCustomerTocRenaperAdheredInsertReset";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }
}
