/*
 * Turns a cancelled check into a JSON event by merging its check detail, with the cancel reason
 * attached, and its customer.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckCancelEvent extends JsonBuilderBase
{
    public CheckDetail checkDetail;
    public Customer    customer;

    public CheckCancelEvent(String cancelReason, CheckDetail checkDetail, Customer customer)
    {
        this.checkDetail = checkDetail;
        // The reason is written into the given CheckDetail object itself, so a null checkDetail
        // throws here.
        this.checkDetail.cancelReason = cancelReason;
        this.customer = customer;
    }

    @Override
    public void buildJson()
    {
        mergeFrom("checkDetail", checkDetail);
        mergeFrom("customer", customer);
    }
}
