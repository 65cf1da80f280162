/*
 * Describes a request to the singleSelectWalletTokenAccess service, version 1.0, whose body
 * carries only the refresh token. getMetadata and getSecurity return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletTokenAccessRequest extends MessageBuilder {
    public String refreshToken;

    public WalletTokenAccessRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new anonymous builder is made on each call. It reads refreshToken only when buildJson
        // runs, so a token changed after getBody still reaches the JSON.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.refreshToken", WalletTokenAccessRequest.this.refreshToken);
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
        return "singleSelectWalletTokenAccess";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }
}
