package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Reads the customer's entity record (BV entity, document number and type) after a failed code,
 * so the challenge can tell whether the customer may go on. Only the body is sent.
 */
public class CustomerEntityRequest extends MessageBuilder {
    public final Customer body;

    public CustomerEntityRequest(String entityBV, String identificationNumber, String identificationTypeMnemonic) {
        Customer customer = new Customer();
        customer.entityBV = entityBV;
        customer.identificationNumber = identificationNumber;
        customer.setIdentificationTypeMnemonic(identificationTypeMnemonic);
        this.body = customer;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
    public String getServiceName() {
        return "singleSelectCustomerEntity";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}
