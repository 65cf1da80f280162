/*
 * Request message for the "massiveSelectAccountFromVirtualWallet" service, version "1.0". Metadata
 * is built from userId, the body carries the wallet token under dotted "walletToken." keys, and
 * there is no security section. accessToken is the only mutable field, so setSession changes the
 * token that gets sent.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DefaultAccountRequest extends MessageBuilder implements SessionHolder {
    public final String userId;
    public final String tokenType;
    public String accessToken;

    public DefaultAccountRequest(final String userId, final String tokenType, final String accessToken) {
        this.userId = userId;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
    }

    @Override
    public void setSession(AuthToken session) {
        // A null session keeps the current token. A non-null session must be an AccessToken, or
        // the cast throws ClassCastException.
        if (session != null) this.accessToken = ((AccessToken) session).accessToken;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "massiveSelectAccountFromVirtualWallet";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the outer fields when buildJson runs, not when getBody is
        // called, so a later setSession still changes the access token it writes.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("walletToken.tokenType", tokenType);
                this.putValue("walletToken.accessToken", accessToken);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
