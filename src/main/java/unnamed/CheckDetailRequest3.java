/*
 * Request body pairing a check detail with a customer; buildJson writes each public field under
 * its own key through the base class putValue.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailRequest3 extends JsonBuilderBase {
    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailRequest3(CheckDetail checkDetail, Customer customer) {
        this.checkDetail = checkDetail;
        this.customer = customer;
    }

    /**
     * Fields are public and read at build time, so values changed after construction appear in the
     * output.
     */
    @Override
    public void buildJson() {
        putValue("checkDetail", checkDetail);
        putValue("customer", customer);
    }
}
