/*
 * Builds the JSON body of a check repudiation from the check detail, the customer and the
 * signatory array.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class RepudiationRequest extends JsonBuilderBase {

    public CheckDetail checkDetail;
    public Customer customer;
    public JsonArray signatories;

    public RepudiationRequest(String repudiationReason, CheckDetail checkDetail, Customer customer, JsonArray signatories) {
        this.checkDetail = checkDetail;
        // The reason is written into the CheckDetail that was passed in, so the caller's object
        // changes too.
        this.checkDetail.repudiationReason = repudiationReason;
        this.customer = customer;
        this.signatories = signatories;
    }

    @Override
    public void buildJson() {

        mergeFrom("checkDetail", checkDetail);
        putValue("checkDetail.signatories", signatories);
        mergeFrom("customer", customer);
    }
}
