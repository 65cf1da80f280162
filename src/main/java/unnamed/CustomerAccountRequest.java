/*
 * Request body builder that merges a customer and an account into the JSON under the keys
 * "customer" and "account".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerAccountRequest extends JsonBuilderBase {
    public Account account;
    public Customer customer;

    public CustomerAccountRequest(Account account, Customer customer) {
        this.account = account;
        this.customer = customer;

    }

    @Override
    public void buildJson() {
        // Customer is merged before account, each from the public field's value at the time
        // buildJson runs.
        mergeFrom("customer", customer);
        mergeFrom("account", account);
    }
}
