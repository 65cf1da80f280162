/*
 * Builds a message for a fixed service name at version 1.0, with a CustomerDataRequest built from
 * the constructor's three strings as its body.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CustomerIdentificationRequest2 extends MessageBuilder {

    public CustomerDataRequest body;

    /**
     * The arguments are passed to CustomerDataRequest in the same order.
     */
    public CustomerIdentificationRequest2(String identificationNumber, String referenceNumber, String sexCode) {
        this.body = new CustomerDataRequest(identificationNumber, referenceNumber, sexCode);
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "singleSelectCustomerIdentificationByRenaper";
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Callers must accept null here, as they must for getSecurity.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
