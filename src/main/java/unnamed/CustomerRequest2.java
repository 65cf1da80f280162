/*
 * Request body whose buildJson adds the customer with putValue and then hands the generic
 * parameter builder to mergeFrom, customer first.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerRequest2 extends JsonBuilderBase {
    public Customer customer;
    public GenericParamsBuilder generic;

    public CustomerRequest2(GenericParamsBuilder generic, Customer customer) {
        this.customer = customer;
        this.generic = generic;
    }

    @Override
    public void buildJson() {
        putValue("customer", this.customer);
        mergeFrom("generic", this.generic);
    }
}
