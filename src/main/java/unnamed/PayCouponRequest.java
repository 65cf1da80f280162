/*
 * Builds the request for the processVirtualWalletPayCouponInitiate service, version 1.0. Its JSON
 * body carries a wallet token, a coupon reference number, and the source account and concept of a
 * transfer. Values are captured in the constructor, and only the access token can change
 * afterwards, through setSession. The security and metadata sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;

public class PayCouponRequest extends MessageBuilder implements SessionHolder {
    @Override
    public void setSession(AuthToken authToken) {
        if (authToken != null) {
            this.accessToken = ((AccessToken) authToken).accessToken;
        }
    }

    public final String tokenType;
    public final String reasonSent;
    public String accessToken;
    public final String refNumber;
    public final String bukNumberHash;
    public final String bukNumber;
    public final String currencyMnemonic;

    /**
     * accountState must be a VirtualWalletTransfer, or the casts throw. Its concept mnemonic and
     * its source account's BUK number, hash and currency mnemonic are read into final fields.
     */
    public PayCouponRequest(Token token, String refNumber, VirtualWalletAccountState accountState){
        this.tokenType = token.tokenType;
        this.reasonSent = ((VirtualWalletTransfer) accountState).conceptMnemonic;
        this.accessToken = token.accessToken;
        this.refNumber = refNumber;
        AccountsModel sourceAccount = ((VirtualWalletTransfer) accountState).sourceAccount;
        this.bukNumberHash = sourceAccount.bukNumberHash;
        this.bukNumber = sourceAccount.bukNumber;
        this.currencyMnemonic = sourceAccount.currencyMnemonic;
    }


    @NonNull
    @Override
    public String getServiceName() {
        return "processVirtualWalletPayCouponInitiate";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The anonymous builder reads the outer fields when buildJson runs, so an access
                // token set through setSession after construction is the one written.
                putValue("walletToken.tokenType", tokenType);
                putValue("walletToken.accessToken", accessToken);
                putValue("walletCoupon.referenceNumber", refNumber);

                putValue("virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash",bukNumberHash);
                putValue("virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumber",bukNumber);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.reasonSent.mnemonic",reasonSent);
                putValue("virtualWalletTransfer.singularTransaction.targetDataTransaction.currency.mnemonic", currencyMnemonic);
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
