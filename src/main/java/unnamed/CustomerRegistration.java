/*
 * Builds a registration request body from a customer identity and a generic registration value.
 * The constructor fills a Customer, and buildJson then merges it under "customer" and adds the
 * registration under "generic.registration".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerRegistration extends JsonBuilderBase {
    public Customer customer;
    public String genericRegistration;

    public CustomerRegistration(String entityBV, String identificationNumber, String identificationTypeMnemonic, String genericRegistration) {
        Customer c = new Customer();
        c.entityBV = entityBV;
        c.identificationNumber = identificationNumber;
        c.identificationTypeMnemonic = identificationTypeMnemonic;
        // The mnemonic is also written into the customer's own JSON at this dotted path, besides
        // the plain field.
        c.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        this.customer = c;
        this.genericRegistration = genericRegistration;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", this.customer);
        putValue("generic.registration", this.genericRegistration);
    }
}
