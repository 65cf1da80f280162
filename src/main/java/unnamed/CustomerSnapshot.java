/*
 * Pairs a Customer with its AccountBookSettings; buildJson merges each into the JSON under its own
 * key, accountBook first, then customer.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerSnapshot extends JsonBuilderBase {
    public Customer customer;
    public AccountBookSettings accountBook;

    public CustomerSnapshot(Customer customer, AccountBookSettings accountBook) {
        this.customer = customer;
        this.accountBook = accountBook;
    }

    @Override
    public void buildJson() {
        mergeFrom("accountBook", accountBook);
        mergeFrom("customer", customer);
    }
}
