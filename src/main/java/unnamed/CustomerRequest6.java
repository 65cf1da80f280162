/*
 * Request body builder whose buildJson first puts the parameter type at "generic.parameterType",
 * then merges the customer under "customer".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerRequest6 extends JsonBuilderBase {
    public Customer customer;
    public String parameterType;

    public CustomerRequest6(Customer customer, String parameterType) {
        this.customer = customer;
        this.parameterType = parameterType;
    }

    @Override
    public void buildJson() {
        putValue("generic.parameterType", parameterType);
        mergeFrom("customer", customer);
    }
}
