/*
 * Carries a customer and a JSON array of account books. buildJson merges the customer under
 * "customer" and puts the array as it is under the plural key "accountBooks".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerAccountsParams extends JsonBuilderBase{
	public Customer customer;
	public JsonArray accountBook;

	public CustomerAccountsParams(Customer customer, JsonArray accountBook) {
		this.customer = customer;
		this.accountBook = accountBook;
	}

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        putValue("accountBooks", accountBook);
    }
}
