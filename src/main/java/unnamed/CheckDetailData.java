/*
 * Holds a check detail, its account, customer and signatories, and writes them into one JSON
 * object through the base builder, with signatories placed under a dotted key beneath the check
 * detail.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailData  extends JsonBuilderBase
{

	public CheckDetail checkDetail;
	
	public Account account;

	public Customer customer;
	
	public JsonArray signatories  ;

	
	public CheckDetailData(CheckDetail checkDetail, Account account,
			Customer customer, JsonArray signatories) {
		
		super();
		this.checkDetail = checkDetail;
		this.account = account;
		this.customer = customer;
		this.signatories = signatories;
	}

	
	@Override
	public void buildJson( ) 
	{

		mergeFrom( "checkDetail", checkDetail);
		// Signatories go in after the check detail is merged, on the path checkDetail.signatories,
		// so they sit inside that object's entry.
		putValue("checkDetail.signatories", signatories);
		mergeFrom( "customer", customer);
		mergeFrom( "account", account);
		

	}

	

	
}
