/*
 * Builds the "processVirtualWalletPayCouponCreate" message, version "1.0", which creates a pay
 * coupon from a virtual wallet transfer. The constructor copies the token type, the access token,
 * the formatted amount and the source account's hash. setSession can later replace only the access
 * token. The body's buildJson reads these fields when it runs, so a session set before that point
 * is the one sent. Metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.Token;

public class PayCouponCreateRequest extends MessageBuilder implements SessionHolder {

    public final String description;
    public final String tokenType;
    public final String amount;
    public final String bukNumberHash;
    public String accessToken;

    public PayCouponCreateRequest(Token sessionToken, VirtualWalletAccountState transfer, String description) {

        // transfer must be a VirtualWalletTransfer, or this cast throws ClassCastException.
        VirtualWalletTransfer walletTransfer = (VirtualWalletTransfer) transfer;

        this.description = description;
        this.tokenType = sessionToken.tokenType;
        this.accessToken = sessionToken.accessToken;
        // The amount is formatted once, here, so later changes to the transfer do not reach the
        // message.
        this.amount = Utils.formatAmount(walletTransfer.amount);
        this.bukNumberHash = walletTransfer.sourceAccount.bukNumberHash;
    }

    @Override
    public void setSession(AuthToken session) {
        // A null session keeps the constructor's token. A non-null session must be a
        // AccessToken. tokenType is never updated here.
        if (session != null)
            this.accessToken = ((AccessToken) session).accessToken;
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "processVirtualWalletPayCouponCreate";
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {

                putValue("walletToken.tokenType", tokenType);
                // This reads the current accessToken when the body is built, which may be a value
                // from setSession rather than the constructor's value.
                putValue("walletToken.accessToken", accessToken);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.amount", amount);
                putValue("virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", bukNumberHash);
                putValue("generic.descriptionNote", description);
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
