/*
 * Pairs a check detail with its customer so that JsonBuilderBase can write both, under the keys
 * "checkDetail" and "customer", when buildJson is called.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailHolder extends JsonBuilderBase {

    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailHolder(CheckDetail checkDetail, Customer customer) {
        this.checkDetail = checkDetail;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        putObject("checkDetail", checkDetail);
        putObject("customer", customer);
    }
}
