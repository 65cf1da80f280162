/*
 * Carries a check detail and its customer. When buildJson runs, each is passed to the base class's
 * mergeFrom under the keys "checkDetail" and "customer", in that order.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailParams extends JsonBuilderBase{
	public CheckDetail checkDetail;
	public Customer customer;

	public CheckDetailParams(CheckDetail checkDetail, Customer customer) {
		this.checkDetail = checkDetail;
		this.customer = customer;
	}

    @Override
    public void buildJson() {
        mergeFrom("checkDetail", checkDetail);
        mergeFrom("customer", customer);
    }
}
