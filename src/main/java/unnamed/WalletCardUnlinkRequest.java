/*
 * Builds a request to the processWalletCardUnlinkToVirtualWallet service, version 1.0. The request
 * sends a Bearer token, the card id and the unlink reason CARD_DELETED. setSession can replace the
 * token after construction, and the body reads the token only when its JSON is built. The metadata
 * and security sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletCardUnlinkRequest extends MessageBuilder implements SessionHolder {

    public static final String SERVICE_NAME = "processWalletCardUnlinkToVirtualWallet";
    public static final String VERSION = "1.0";

    public static final String TOKEN_TYPE = "Bearer";
    public static final String CARD_DELETED = "CARD_DELETED";

    /**
     * The field is not final, because setSession overwrites it.
     */
    public String accessToken;
    public final String cardId;

    public WalletCardUnlinkRequest(String accessToken, String cardId) {
        this.accessToken = accessToken;
        this.cardId = cardId;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null session keeps the current token. A non-null one must be an AccessToken, or the
        // cast throws ClassCastException.
        if (authToken != null) {
            this.accessToken = ((AccessToken)authToken).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getBody(){
        // Because buildJson reads accessToken at build time, a setSession call made before
        // building is reflected in the body.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", TOKEN_TYPE);
                putValue("walletToken.accessToken", accessToken);
                putValue("walletCard.cardIdentification", cardId);
                putValue("walletCard.walletCardUnlinkReason.mnemonic", CARD_DELETED);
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
