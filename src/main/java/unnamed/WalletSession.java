/*
 * Builds the massiveSelectCustomerOperationByVirtualWallet request, version 1.0, from a wallet
 * token and user id; the user id is also sent as ExecutingOperatorBody metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletSession extends MessageBuilder implements SessionHolder {

    public String accessToken;
    public String userId;
    public String tokenType;

    public WalletSession(String tokenType, String accessToken, String userId) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.userId = userId;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The body reads the fields only when buildJson runs, so a token replaced by setSession
        // before building is the one sent.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", WalletSession.this.tokenType);
                putValue("walletToken.accessToken", WalletSession.this.accessToken);
                putValue("systemUser.userId", WalletSession.this.userId);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "massiveSelectCustomerOperationByVirtualWallet";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token leaves the current access token unchanged, and setSession replaces only the
        // access token, never the token type or user id.
        if(authToken != null) {
            accessToken = ((AccessToken) authToken).accessToken;
        }
    }
}
