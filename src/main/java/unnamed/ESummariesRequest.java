/*
 * Builds the JSON body of an e-summaries request. generic, customer and systemUser are merged in
 * under their own keys. The two JsonArrays are stored as plain values.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ESummariesRequest extends JsonBuilderBase
{
    public GenericParamsBuilder generic;
    public Customer customer;
    public SystemUser systemUser;
    public JsonArray accountESummaries;
    public JsonArray creditCardESummaries;


    public ESummariesRequest(GenericParamsBuilder generic, Customer customer, SystemUser systemUser, JsonArray accountESummaries, JsonArray creditCardESummaries) {
        this.generic = generic;
        this.customer = customer;
        this.systemUser = systemUser;
        this.accountESummaries = accountESummaries;
        this.creditCardESummaries = creditCardESummaries;
    }

    @Override
    public void buildJson() {
        // Fields are read here and not at construction, so a field reassigned before buildJson
        // changes the output.
        mergeFrom("generic", generic);
        mergeFrom("customer", customer);
        mergeFrom("systemUser", systemUser);
        putValue("accountESummaries", accountESummaries);
        putValue("creditCardESummaries", creditCardESummaries);
    }
}
