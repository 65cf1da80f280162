package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerAccountsParams extends JsonBuilderBase{
	public Customer customer;
	public JsonArrayNode accountBook;

	public CustomerAccountsParams(Customer customer, JsonArrayNode accountBook) {
		this.customer = customer;
		this.accountBook = accountBook;
	}

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        putValue("accountBooks", accountBook);
    }
}
