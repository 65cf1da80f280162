/*
 * Builds the version 1.0 service request that unlinks the given accounts from a virtual wallet.
 * The body nests a bearer token under walletToken and carries the accounts array, and there are no
 * metadata or security sections. The access token passed to the constructor can be replaced
 * through setSession at any point before the body is built.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AccountUnlinkToVirtualWalletRequest extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "processAccountUnlinkToVirtualWallet";
    public static final String TOKEN_TYPE = "Bearer";
    public static final String VERSION = "1.0";
    public String accessToken;
    public JsonArray accounts;
    public AccountUnlinkToVirtualWalletRequest(JsonArray accounts, String accessToken) {
        this.accessToken = accessToken;
        this.accounts = accounts;
    }
    @Override
    public void setSession(AuthToken authToken) {
        // A null token keeps the constructor's token. A non-null token must be an AccessToken, or
        // the cast throws ClassCastException.
        if (authToken != null) {
            this.accessToken = ((AccessToken) authToken).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", AccountUnlinkToVirtualWalletRequest.TOKEN_TYPE);
                // The anonymous builder reads the outer field each time buildJson runs, so a later
                // setSession changes the token it writes.
                putValue("walletToken.accessToken", AccountUnlinkToVirtualWalletRequest.this.accessToken);
                putValue("accounts", AccountUnlinkToVirtualWalletRequest.this.accounts);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "processAccountUnlinkToVirtualWallet";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }
}
