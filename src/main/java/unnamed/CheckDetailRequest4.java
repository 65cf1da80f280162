/*
 * Request body builder that, when buildJson runs, merges the check detail's fields under
 * "checkDetail", sets the signatories array at "checkDetail.signatories" and merges the customer
 * under "customer".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailRequest4 extends JsonBuilderBase {

    public CheckDetail checkDetail;
    public Customer customer;
    public JsonArray signatories;

    public CheckDetailRequest4(CheckDetail checkDetail, Customer customer, JsonArray checkDetailSign) {
        this.checkDetail = checkDetail;
        this.customer = customer;
        this.signatories = checkDetailSign;
    }

    @Override
    public void buildJson() {
        mergeFrom("checkDetail", checkDetail);
        // Runs after the checkDetail merge, which writes the same parent key.
        putValue("checkDetail.signatories", signatories);
        mergeFrom("customer", customer);
    }
}
