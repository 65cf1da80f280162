package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for service "singleSelectVirtualWalletPayCoupon", version "1.0": the pay coupon with the
 * given reference number (the reply's walletCoupon is read by WalletCouponCallback). Only
 * accessToken can change after construction.
 */
public class WalletCouponRequest extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "singleSelectVirtualWalletPayCoupon";
    public static final String VERSION = "1.0";

    public final String tokenType;
    public String accessToken;
    public final String refNumber;

    public WalletCouponRequest(String tokenType, String accessToken, String refNumber) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refNumber = refNumber;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token keeps the access token taken from the constructor.
        if (authToken != null) {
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
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Read when buildJson runs, so a token replaced by setSession is the one sent.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", tokenType);
                putValue("walletToken.accessToken", accessToken);
                putValue("walletCoupon.referenceNumber", refNumber);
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
