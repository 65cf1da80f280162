/*
 * Builds a request body holding a customer identified by document number and type mnemonic. The
 * type is also stored under the dotted path customer.identificationType.mnemonic, and buildJson
 * merges the customer under the customer key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerParams extends JsonBuilderBase {

    public Customer customer;

    public CustomerParams(String document, String type) {
        Customer customer = new Customer();
        customer.identificationNumber = document;
        customer.identificationTypeMnemonic = type;
        customer.putValue("customer.identificationType.mnemonic", type);
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
    }
}
