package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for the ownership lookup by alias: the sibling of SingleSelectAccountOwnershipRequest for
 * a target typed as an alias. The account and the system user go into the body, the header into
 * the metadata.
 */
public class AliasSelectAccountOwnershipRequest extends MessageBuilder {
    public final Account account;
    public final SystemUser systemUser;
    public final RequestHeader requestHeader;

    public static final String SERVICE_NAME = "singleSelectAccountOwnershipByAlias";
    public static final String VERSION = "1.2";

    public AliasSelectAccountOwnershipRequest(Account account, SystemUser systemUser, RequestHeader requestHeader) {
        this.account = account;
        this.systemUser = systemUser;
        this.requestHeader = requestHeader;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("systemUser", systemUser);
                mergeFrom("account", account);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return requestHeader;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security section is sent for this service.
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
