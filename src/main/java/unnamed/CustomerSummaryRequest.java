/*
 * Request body that pairs the account and credit-card summary strings with a Customer built from
 * the respondent's entity, id number and id type.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class CustomerSummaryRequest extends JsonBuilderBase {

    public Customer customer;
    public String creditCardSummaries;
    public String accountSummaries;

    public CustomerSummaryRequest(RespondentUser respondentUser, String accountSummaries, String creditCardSummaries) {
        this.customer = new Customer();
        // The cast needs the AutoValue implementation of RespondentUser; any other implementation
        // throws ClassCastException.
        customer.entityBV = (($AutoValue_RespondentUser) respondentUser).entityBV;
        $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) respondentUser;
        customer.identificationNumber = user.idNumber;
        customer.setIdentificationTypeMnemonic(user.idType);
        this.creditCardSummaries = creditCardSummaries;
        this.accountSummaries = accountSummaries;
    }

    @Override
    public void buildJson() {
        // The JSON keys differ from the field names, and the customer is passed to mergeFrom under
        // "customer".
        putValue("accountESummaries", accountSummaries);
        putValue("creditCardESummaries", creditCardSummaries);
        mergeFrom("customer", customer);
    }
}
