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

    public Body body;

    public VerifyCustomerRequest(String identificationNumber, IdentificationType identificationType) {
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationType = identificationType;
        this.body = new Body(customer, null);
    }

    public VerifyCustomerRequest(String identificationNumber, IdentificationType identificationType,
                                 ResidenceCode residenceCode, String entityBV, String entityMIS,
                                 String keyTypeMnemonic) {
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationType = identificationType;
        customer.entityBV = entityBV;
        customer.entityMIS = entityMIS;
        // Customer.buildJson has no residence code, so it is merged at its path here.
        customer.mergeFrom(Customer.ROOT_PATH + ".residenceCode", residenceCode);
        this.body = new Body(customer, keyTypeMnemonic);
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
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    /** The customer, and the key type mnemonic at keyType.mnemonic when one is given. */
    public static class Body extends JsonBuilderBase {
        public final Customer customer;
        public final String keyTypeMnemonic;

        public Body(Customer customer, String keyTypeMnemonic) {
            this.customer = customer;
            this.keyTypeMnemonic = keyTypeMnemonic;
        }

        @Override
        public void buildJson() {
            mergeFrom(Customer.ROOT_PATH, customer);
            // A null mnemonic writes nothing (putValue skips nulls).
            putValue("keyType.mnemonic", keyTypeMnemonic);
        }
    }
}
