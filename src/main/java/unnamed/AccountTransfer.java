/*
 * Bundles a current account, its original copy, optional generic params and a system user into one
 * JSON payload or one concatenated string, both built from the same four fields. The constructor
 * labels each account before storing it, so the labels are already present when buildJson or
 * buildString runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountTransfer extends JsonBuilderBase {

    public Account account;

    public Account accountOriginal;

    public GenericParamsBuilder generic;

    public SystemUser systemUser;

    public AccountTransfer(Account account, Account accountOriginal, GenericParamsBuilder genericParamsBuilder, SystemUser systemUser) {
        // Adds an attribute to the passed Account itself under "/account", with name "account",
        // and the original gets "accountOriginal" the same way. A null account throws here, before
        // any field is set.
        account.addAttribute("/account", new XmlNode.Attribute2("name","account"));
        this.account = account;
        accountOriginal.addAttribute("/account", new XmlNode.Attribute2("name","accountOriginal"));
        this.accountOriginal = accountOriginal;
        this.generic = genericParamsBuilder;
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        super.putValue("account", account);
        super.putValue("accountOriginal", accountOriginal);
        if (generic != null) {
            super.putValue("generic", generic);
        }
        super.putValue("systemUser", systemUser);
    }

    @Override
    public String buildString() {
        String generics = generic != null ? generic.buildString() : "";
        return account.buildString() + accountOriginal.buildString() + generics + systemUser.buildString();
    }
}
