/*
 * Builds the request that marks one account as the favourite for a wallet session. The body
 * carries a bearer access token and the chosen account number; the security and metadata sections
 * are null. setSession can replace the token given at construction before the body is built.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Servicio de seteo de cuenta favorita
 *
 * @Class AccountFavouriteRequest
 */
public class AccountFavouriteRequest extends MessageBuilder implements SessionHolder {

    public static final String SERVICE_NAME = "processAccountChooseFavouriteFromVirtualWallet";
    public static final String VERSION = "1.0";
    public static final String TOKEN_TYPE = "Bearer";
    public final String selectedAccountBuknumber;
    public String accessToken;

    public AccountFavouriteRequest(String accessToken, String selectedAccountBuknumber){
        this.accessToken = accessToken;
        this.selectedAccountBuknumber = selectedAccountBuknumber;
    }

    /**
     * Only a non-null token replaces the stored one. It must be an AccessToken, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setSession(AuthToken token) {
        if (token != null) {
            this.accessToken = ((AccessToken) token).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", TOKEN_TYPE);
                // The field is read when the JSON is built, so a token set by setSession after
                // construction still reaches the body.
                putValue("walletToken.accessToken", AccountFavouriteRequest.this.accessToken);
                putValue("account.bukNumber", AccountFavouriteRequest.this.selectedAccountBuknumber);
            }
        };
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
