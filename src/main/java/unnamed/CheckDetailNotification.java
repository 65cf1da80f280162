/*
 * Holds a check detail and its customer and, when buildJson runs, writes each under its own key
 * through putObject; both references are stored as passed, with no null checks.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

@SuppressWarnings("WeakerAccess")
public class CheckDetailNotification extends JsonBuilderBase {
    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailNotification(CheckDetail checkDetail, Customer customer) {
        this.checkDetail = checkDetail;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        putObject("checkDetail", checkDetail);
        putObject("customer", customer);
    }

}
