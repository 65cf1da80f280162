package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request for service modifyKeyStatusToCustomer (the name its callers log on failure): after a
 * recovery it changes the status of the customer's key. The customer is named by entity,
 * identification number and identification type.
 */
public class PasswordResetMessage extends MessageBuilder {

    public static final String SERVICE_NAME = "modifyKeyStatusToCustomer";
    public static final String VERSION = "1.0";

    public final Customer customer;

    public PasswordResetMessage(String entityBV, String identificationNumber, String identificationTypeMnemonic) {
        customer = new Customer();
        customer.entityBV = entityBV;
        customer.identificationNumber = identificationNumber;
        customer.setIdentificationTypeMnemonic(identificationTypeMnemonic);
    }

    @Override
    public JsonBuilderBase getBody() {
        return customer;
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
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
