/*
 * Describes one call to the contact-phone invitation service, version 1.0, sending a phone number
 * and a wallet token as the body, with no metadata or security sections.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ContactPhoneWalletRequest extends MessageBuilder implements SessionHolder {

    private static final String SERVICE_NAME = "processContactPhoneToSendInvitation";
    private static final String VERSION = "1.0";

    public String phoneNumber;
    public String tokenType;
    public String accessToken;

    public ContactPhoneWalletRequest(String phoneNumber, String tokenType, String accessToken) {
        super();
        this.phoneNumber = phoneNumber;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the fields only when buildJson runs, so a token set through
        // setSession before then is the one sent.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("contactPhone.phoneNumber", phoneNumber);
                putValue("walletToken.tokenType", tokenType);
                putValue("walletToken.accessToken", accessToken);
            }
        };
    }

    @Override
    public void setSession(AuthToken token) {
        // A null token keeps the access token given to the constructor; a non-null token must be
        // an AccessToken, or the cast throws ClassCastException.
        if (token != null) {
            accessToken = ((AccessToken) token).accessToken;
        }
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
