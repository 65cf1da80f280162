/*
 * Pairs an account with a system user and writes them under the keys "account" and "systemUser"
 * when buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountUserParams extends JsonBuilderBase {
	public Account account;
	public SystemUser systemUser;

	public AccountUserParams(Account account, SystemUser systemUser) {
		this.account = account;
		this.systemUser = systemUser;
	}

	@Override
	public void buildJson() {
		mergeFrom("account", account);
		mergeFrom("systemUser", systemUser);
	}
}
