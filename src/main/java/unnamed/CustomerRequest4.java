package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Wraps a Customer built from a RespondentUser and serializes it under the "customer" key.
 */
public class CustomerRequest4 extends JsonBuilderBase {

    public Customer customer;

    public CustomerRequest4(RespondentUser respondent) {
        Customer c = new Customer();
        c.identificationNumber = respondent.idNumber();
        c.setIdentificationTypeMnemonic(respondent.idType());
        // The customer ID goes into the generic value map under a dotted key, not into a field.
        c.putValue("customer.customerId", respondent.customerId());
        this.customer = c;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("customer", this.customer);
    }
}
