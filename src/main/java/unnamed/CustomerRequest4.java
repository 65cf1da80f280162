/*
 * Builds a request body for one customer: the constructor copies identification data from a
 * respondent into a new Customer, and buildJson merges it under "customer".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class CustomerRequest4 extends JsonBuilderBase {

    public Customer customer;

    public CustomerRequest4(RespondentUser respondent) {
        // Any RespondentUser that is not this generated type throws ClassCastException here.
        $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) respondent;
        Customer c = new Customer();
        c.identificationNumber = user.idNumber;
        c.setIdentificationTypeMnemonic(user.idType);
        c.putValue("customer.customerId", user.customerId);
        this.customer = c;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("customer", this.customer);
    }
}
