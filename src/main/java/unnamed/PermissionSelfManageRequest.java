/*
 * Request body that pairs a customer with one self-manage permission. The permission is given as a
 * type and a value and stored as two generic string parameters.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class PermissionSelfManageRequest extends BaseRequest
{
	public Customer customer;
	public GenericParamsBuilder generic;
	
	public PermissionSelfManageRequest(Customer customer, String permissionToSelfManageType, String permissionToSelfManageValue)
	{
		this.customer = customer;
		GenericParamsBuilder generic = new GenericParamsBuilder();
		generic.setStringParam("permissionToSelfManageType", permissionToSelfManageType);
		generic.setStringParam("permissionToSelfManageValue", permissionToSelfManageValue);
		this.generic = generic;
	}
	
	@Override
	public void buildJson()
	{
    	// Each field is merged in under its own key, customer first and then generic.
    	mergeFrom("customer", customer);
    	mergeFrom("generic", generic);
	}
}
