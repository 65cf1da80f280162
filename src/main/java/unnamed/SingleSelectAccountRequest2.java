/*
 * Request message for the singleSelectAccountBukNumberAlias service at version 2.2, carrying only
 * a body made from an account and a system user.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class SingleSelectAccountRequest2 extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectAccountBukNumberAlias";
    public static final String VERSION = "2.2";
    public AccountSystemUserRequest body;

    public SingleSelectAccountRequest2(Account account, SystemUser systemUser) {
        this.body = new AccountSystemUserRequest(account, systemUser);
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
