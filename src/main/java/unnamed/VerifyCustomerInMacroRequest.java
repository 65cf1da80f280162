/*
 * Builds the verifyCustomerInMacro call: the constructor fills a new Customer with the
 * identification number and type, and that Customer itself is the body of the message.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;

/**
 * Request for service verifyCustomerInMacro, version 1.0 (reply: VerifyCustomerInMacroRes): is the
 * person with this identification a customer of the bank, and with which key type.
 */
public class VerifyCustomerInMacroRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomerInMacro";
    public static final String VERSION = "1.0";

    /**
     * getBody returns this same object, so later changes to its fields reach the body built from
     * it.
     */
    public final Customer customer;

    public VerifyCustomerInMacroRequest(String identificationNumber, IdentificationType identificationType) {
        customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationType = identificationType;
    }

    @Override
    public JsonBuilderBase getBody() {
        return customer;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // No metadata or security part goes with this request.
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
