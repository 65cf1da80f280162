/*
 * Holds a customer, a check detail and its signatories, and turns them into one JSON request body
 * when buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckRequestData extends JsonBuilderBase {

    public Customer customer;
    public CheckDetail checkDetail;
    public JsonArray signatories;

    public CheckRequestData(Customer customer, CheckDetail checkDetail, JsonArray signatories){
        this.customer = customer;
        this.checkDetail = checkDetail;
        this.signatories = signatories;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("checkDetail", checkDetail);
        // The dotted key places the signatories under checkDetail, and this runs after the
        // checkDetail object has been merged.
        putValue("checkDetail.signatories", signatories);
    }
}
