/*
 * Builds a JSON request that merges a check detail and a customer under their own keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailRequest extends JsonBuilderBase {
    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailRequest(String rejectionDesc, CheckDetail details, Customer customer) {
        checkDetail = details;
        // Writes the rejection description into the caller's CheckDetail object itself.
        checkDetail.rejectionDesc = rejectionDesc;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        mergeFrom("checkDetail", checkDetail);
        mergeFrom("customer", customer);
    }
}
