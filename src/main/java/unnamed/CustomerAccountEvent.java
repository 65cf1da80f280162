/*
 * Serializes a customer together with its account book settings: buildJson writes both objects
 * through putObject under the keys accountBook and customer, in that order.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerAccountEvent extends JsonBuilderBase {
	public Customer customer;
	public AccountBookSettings accountBook;
	
	public CustomerAccountEvent(Customer customer, AccountBookSettings accountBook) {
		this.customer = customer;
		this.accountBook = accountBook;
	}
	
	@Override
	public void buildJson() {
		this.putObject("accountBook", this.accountBook);
		this.putObject("customer", this.customer);
	}
}
