/*
 * Bundles an account and a system user into one request body; buildJson merges each object under
 * its own key, "account" and "systemUser".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountUserParams2 extends JsonBuilderBase {

    public Account account;
    public SystemUser systemUser;

    public AccountUserParams2(Account account, SystemUser systemUser) {
        this.account = account;
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("account", this.account);
        this.mergeFrom("systemUser", this.systemUser);
    }
}
