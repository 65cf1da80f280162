package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of a customer query: the customer's identification number and type under "customer".
 */
public class CustomerBody extends BaseRequest {
    public Customer customer;

    public CustomerBody(String identificationNumber, String identificationType) {
        Customer c = new Customer();
        c.identificationNumber = identificationNumber;
        c.setIdentificationTypeMnemonic(identificationType);
        this.customer = c;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
    }
}
