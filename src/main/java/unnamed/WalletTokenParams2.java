/*
 * Request-body builder that copies the four fields of a wallet token into JSON, each under its own
 * field name.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;

public class WalletTokenParams2 extends JsonBuilderBase {
    public final WalletToken token;

    public WalletTokenParams2(WalletToken token) {
        this.token = token;
    }

    @Override
    public void buildJson() {
        // These casts require the token to be the AutoValue-generated class; any other WalletToken
        // implementation makes them throw ClassCastException.
        putValue("refreshToken", (($AutoValue_WalletToken) token).refreshToken);
        putValue("accessToken", (($AutoValue_WalletToken) token).accessToken);
        putValue("expiresIn", (($AutoValue_WalletToken) token).expiresIn);
        putValue("tokenType", (($AutoValue_WalletToken) token).tokenType);
    }
}
