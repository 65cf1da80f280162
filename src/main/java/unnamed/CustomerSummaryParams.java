/*
 * Bundles a customer, a system user and two JSON arrays of e-summaries for accounts and credit
 * cards. When buildJson runs, the two entities go through mergeFrom under their keys, while the
 * two arrays are placed as they are with putValue.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerSummaryParams extends JsonBuilderBase {
	public Customer customer;
	public SystemUser systemUser;
	public JsonArray accountESummaries;
	public JsonArray creditCardESummaries;

	public CustomerSummaryParams(Customer customer, SystemUser systemUser, JsonArray accountESummaries, JsonArray creditCardESummaries) {
		this.customer = customer;
		this.systemUser = systemUser;
		this.accountESummaries = accountESummaries;
		this.creditCardESummaries = creditCardESummaries;
	}

	@Override
	public void buildJson() {
		mergeFrom("customer", customer);
		mergeFrom("systemUser", systemUser);
		// These arrays are already JSON, so they are put in as values rather than merged like the
		// entity objects.
		putValue("accountESummaries", accountESummaries);
		putValue("creditCardESummaries", creditCardESummaries);
	}
}
