/*
 * Builds the "massiveSelectWalletCardFromVirtualWallet" request, version 1.0, whose body carries
 * the wallet token type and access token. getMetadata and getSecurity return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SelectWalletCardRequest
        extends MessageBuilder
        implements SessionHolder {

    public static final String TOKEN_TYPE = "Bearer";
    public static final String VERSION = "1.0";

    public static final String SERVICE_NAME = "massiveSelectWalletCardFromVirtualWallet";

    public String accessToken;

    public SelectWalletCardRequest(String accessToken) {

        this.accessToken = accessToken;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token leaves the current access token in place; any non-null token must be an
        // AccessToken or the cast throws ClassCastException.
        if (authToken != null) {
            this.accessToken = ((AccessToken) authToken).accessToken;
        }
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

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", TOKEN_TYPE);
                // accessToken is read when buildJson runs, not when getBody is called, so a
                // setSession made in between changes the body.
                putValue("walletToken.accessToken", SelectWalletCardRequest.this.accessToken);
            }
        };
    }
}
