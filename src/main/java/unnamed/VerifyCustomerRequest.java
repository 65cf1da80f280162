/*
 * Builds the verifyCustomer call with one of two bodies, chosen by the constructor used. One is a
 * CustomerRequest around a Customer holding only the identification. The other is a
 * CustomerKeyRequest built from the six self-management values.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;

/**
 * Request for service verifyCustomer, version 1.0 (reply: VerifyCustomerRes). The body holds the
 * customer by identification; the self-management flow adds the residence code, the entities
 * and the key type found by the in-Macro check.
 */
public class VerifyCustomerRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomer";
    public static final String VERSION = "1.0";

    /**
     * Public and not final, so the body can be replaced after construction; getBody returns
     * whatever it holds at that moment.
     */
    public JsonBuilderBase body;

    public VerifyCustomerRequest(String identificationNumber, IdentificationType identificationType) {
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationType = identificationType;
        // Only identification number and type are set on the Customer in this form.
        this.body = new CustomerRequest(customer);
    }

    public VerifyCustomerRequest(String identificationNumber, IdentificationType identificationType,
                                 ResidenceCode residenceCode, String entityBV, String entityMIS,
                                 String keyTypeMnemonic) {
        this.body = new CustomerKeyRequest(identificationNumber, identificationType, residenceCode, entityBV, entityMIS, keyTypeMnemonic);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Neither body form is sent with metadata or a security part.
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
