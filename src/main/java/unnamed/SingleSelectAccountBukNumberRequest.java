/*
 * Request message for the singleSelectAccountBukNumberByAliasAndUser service at version 1.0. Its
 * body is built once from an account and a system user, and it sends no security header and no
 * metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class SingleSelectAccountBukNumberRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectAccountBukNumberByAliasAndUser";
    public static final String VERSION = "1.0";
    public AccountUserParams body;

    public SingleSelectAccountBukNumberRequest(Account account, SystemUser identityUser) {
        // The body is created here, so each request holds its own AccountUserParams.
        this.body = new AccountUserParams(account, identityUser);
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
