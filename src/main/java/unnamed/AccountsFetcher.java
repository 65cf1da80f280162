package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for the balances of the accounts the operations refresh returned; the reply lists them
 * under "accounts". The debit and credit flags choose which permissions the server filters by.
 * The service name is not given by the tree: it follows the massiveSelectAccount* services.
 */
public class AccountsFetcher extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectAccountWithBalance";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public AccountsFetcher(final JsonArray accounts, String userId, final boolean debit, final boolean credit) {
        final SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("accounts", accounts);
                mergeFrom("systemUser", systemUser);
                putValue("generic.isDebit", debit);
                putValue("generic.isCredit", credit);
            }
        };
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
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
