/*
 * Builds a request body from an alias and a flag: the constructor wraps the alias in a fresh
 * Customer, and buildJson merges that customer under "customer" and puts the flag at
 * "generic.notifyExpirationKey".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class AliasNotificationRequest extends JsonBuilderBase {

    public Customer customer;
    public boolean notifyExpirationKey;

    public AliasNotificationRequest(String alias, boolean notifyExpirationKey) {
        Customer cust = new Customer();
        cust.alias = alias;
        this.customer = cust;

        this.notifyExpirationKey = notifyExpirationKey;
    }


    @Override
    public void buildJson() {
        mergeFrom("customer", this.customer);
        putValue("generic.notifyExpirationKey", this.notifyExpirationKey);
    }
}
