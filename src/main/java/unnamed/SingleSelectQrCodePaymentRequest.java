/*
 * Builds the request for the singleSelectQrCodePaymentIntentionById service, version 1.0, from a
 * user's wallet token and a terminal id. The constructor copies the access token, expiry and due
 * date out of the user context's Token, and setSession can later replace only the access token.
 * getBody returns a builder whose buildJson reads the fields when it runs, so it picks up any
 * setSession made before then. No metadata or security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

public class SingleSelectQrCodePaymentRequest extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "singleSelectQrCodePaymentIntentionById";
    public static final String TOKEN_TYPE = "Bearer";
    public static final String VERSION = "1.0";
    public String accessToken;
    public final String idIntention;
    public String expiresIn;
    public String expiresInDate;

    public SingleSelectQrCodePaymentRequest(UserContext userContext, String idTerminal) {
        // Requires the $AutoValue_UserContext type; any other UserContext implementation throws
        // ClassCastException.
        Token token = (($AutoValue_UserContext) userContext).token;
        this.accessToken = token.accessToken;
        this.idIntention = idTerminal;
        this.expiresIn = token.expiresIn;
        this.expiresInDate = token.dueDate;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token keeps the constructor's access token. A token that is not an AccessToken
        // throws ClassCastException.
        AccessToken accessToken2 = (AccessToken) authToken;
        if (accessToken2 != null) {
            this.accessToken = accessToken2.accessToken;
        }
    }

    @androidx.annotation.NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @androidx.annotation.NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("qrCodePayment.terminalId", SingleSelectQrCodePaymentRequest.this.idIntention);
                putValue("walletToken.expiresIn", SingleSelectQrCodePaymentRequest.this.expiresIn);
                // The token type sent is always the constant Bearer, whatever the stored token
                // holds.
                putValue("walletToken.tokenType", SingleSelectQrCodePaymentRequest.TOKEN_TYPE);
                putValue("walletToken.expiresInDate", SingleSelectQrCodePaymentRequest.this.expiresInDate);
                putValue("walletToken.accessToken", SingleSelectQrCodePaymentRequest.this.accessToken);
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
}
