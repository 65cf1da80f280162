/*
 * Builds the message of the processVirtualWalletTransferInitiate service, version 1.0, from values
 * fixed at construction plus an access token that a session can replace. getBody produces the body
 * on demand, so it carries the access token that is current when buildJson runs. The security and
 * metadata parts are null, which leaves the body as the message's only content.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request that starts a transfer to a wallet customer by phone number, the sibling of
 * processVirtualWalletPayCouponInitiate (a coupon) and processVirtualWalletTransferCancel: the reply
 * is the pending virtualWalletTransfer with its target, which processAccountTransferByVirtualWallet
 * executes. Only accessToken can change after construction.
 */
public class TransferRequestData extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "processVirtualWalletTransferInitiate";

    public final String tokenType;
    public String accessToken;
    public final String bukNumber;
    public final String bukNumberHash;
    public final String phoneNumber;
    public final String amount;
    public final String currencyMnemonic;
    public final String reasonSent;

    /**
     * Stores every value as given, with no check here. The amount travels as a string, not a
     * number.
     */
    public TransferRequestData(String tokenType, String accessToken, String bukNumber, String bukNumberHash,
                               String phoneNumber, String amount, String currencyMnemonic, String reasonSent) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.bukNumber = bukNumber;
        this.bukNumberHash = bukNumberHash;
        this.phoneNumber = phoneNumber;
        this.amount = amount;
        this.currencyMnemonic = currencyMnemonic;
        this.reasonSent = reasonSent;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token keeps the access token taken from the constructor.
        if (authToken != null) {
            // The session token must be an AccessToken; any other AuthToken type makes this cast
            // throw.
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
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        // Each call returns a new builder that reads the fields when it builds rather than copying
        // them now, so a setSession made before building is reflected.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Keys are dotted paths. The wallet token pair comes first, then the source
                // customer operation's buk number and hash, then the target's phone, amount,
                // currency mnemonic and reason mnemonic.
                putValue("walletToken.tokenType", tokenType);
                putValue("walletToken.accessToken", accessToken);
                putValue("virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumber", bukNumber);
                putValue("virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", bukNumberHash);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.contactPhone.phoneNumber", phoneNumber);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.amount", amount);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.currency.mnemonic", currencyMnemonic);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.reasonSent.mnemonic", reasonSent);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
