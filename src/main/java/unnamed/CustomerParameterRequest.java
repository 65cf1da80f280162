/*
 * Builds request JSON with the parameter type under generic.parameterType, and hands the customer
 * to mergeFrom under the customer key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerParameterRequest extends JsonBuilderBase {

    /**
     * Both fields are read only when buildJson runs, so changes made after construction still
     * reach the request.
     */
    public Customer customer;
    public String parameterType;

    public CustomerParameterRequest(Customer customer, String parameterType) {
        this.customer = customer;
        this.parameterType = parameterType;
    }

    @Override
    public void buildJson() {
        putValue("generic.parameterType", parameterType);
        mergeFrom("customer", customer);
    }
}
