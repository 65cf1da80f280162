package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * One owner of an account in a request body ("customerIdentification.customer"). Callers merge
 * the customer under its key themselves, so building adds nothing.
 */
public class CustomerIdentification extends JsonBuilderBase {

    public Customer customer;

    public CustomerIdentification() {
    }

    @Override
    public void buildJson() {
    }
}
