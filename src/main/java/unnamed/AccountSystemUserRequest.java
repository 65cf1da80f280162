/*
 * Carries an account and a system user as one request object; buildJson hands each of them to the
 * inherited putValue under its own key, "account" and "systemUser".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountSystemUserRequest extends JsonBuilderBase {
    public Account account;
    public SystemUser systemUser;

    public AccountSystemUserRequest(Account account, SystemUser systemUser) {
        this.account = account;
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        putValue("account", this.account);
        putValue("systemUser", this.systemUser);
    }
}
