/*
 * Holds a customer and a system user as request parameters, and buildJson writes each one under
 * its own key through the base class putValue.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerRequestParams extends JsonBuilderBase{

	public Customer customer;
	public SystemUser systemUser;

	public CustomerRequestParams(Customer customer, SystemUser systemUser){
		this.customer = customer;
		this.systemUser = systemUser;
	}


	@Override
	public void buildJson() {
		putValue("customer", customer);
		putValue("systemUser", systemUser);
	}
}
