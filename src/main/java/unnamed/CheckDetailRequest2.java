/*
 * Request body for a check detail and a customer; buildJson writes them as the "checkDetail" and
 * "customer" entries using the inherited putObject helper.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailRequest2 extends JsonBuilderBase {

    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailRequest2(CheckDetail checkDetail, Customer customer) {
        this.checkDetail = checkDetail;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        putObject("checkDetail", checkDetail);
        putObject("customer", customer);
    }
}
