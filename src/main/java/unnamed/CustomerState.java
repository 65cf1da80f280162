/*
 * Turns its single Customer into JSON by merging it under the "customer" key when buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerState extends JsonBuilderBase {

    public Customer customer;

    public CustomerState(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
    }
}
