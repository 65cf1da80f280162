/*
 * Builds an API request body that pairs a customer's identification with a key type. The
 * constructor fills a new Customer and KeyType from its arguments, and buildJson then merges both
 * into the JSON under the keys "customer" and "keyType", so every field is already set when
 * buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.KeyType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;

/**
 * Customer Key object that represents an API request.
 */

public class CustomerKeyRequest extends JsonBuilderBase {

    public Customer customer;
    public KeyType keyType;

    /**
     * Constructs the API request.
     */
    public CustomerKeyRequest(String iDNumber, IdentificationType Itype, ResidenceCode residenceCode, String entityBV, String entityMis, String keyMnemonic) {
        customer = new Customer();
        customer.identificationNumber = iDNumber;
        customer.identificationType = Itype;
        // Residence code and MIS entity are stored through putValue with dotted keys rather than
        // as direct fields.
        customer.putValue("customer.residenceCode", residenceCode);
        customer.entityBV = entityBV;
        customer.putValue("customer.entityMIS", entityMis);
        keyType = new KeyType();
        keyType.setMnemonic(keyMnemonic);

    }

    /**
     * Builds the JSON for the API request body.
     */
    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("keyType", keyType);
    }
}
