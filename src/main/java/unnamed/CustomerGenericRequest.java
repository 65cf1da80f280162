/*
 * Builds a JSON request by merging a customer entity under the customer path and generic
 * parameters under the generic path.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerGenericRequest extends JsonBuilderBase {
    public static final String CUSTOMER_PATH = "customer";
    public static final String GENERIC_PATH = "generic";
    public GenericParamsBuilder generic;
    public Customer customer;

    public CustomerGenericRequest(GenericParamsBuilder generic, Customer customer) {
        this.generic = generic;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        // Customer is merged before generic, and both fields are public and reassignable, so
        // buildJson uses whatever they hold when it runs.
        mergeFrom(CUSTOMER_PATH, customer);
        mergeFrom(GENERIC_PATH, generic);
    }
}
