/*
 * Turns the raw JSON reply to a coupon lookup started by VirtualWalletGatewayImpl.loadCoupon into
 * a WalletCoupon or an Error. Errors are built by the gateway's WalletParser, and a coupon is read
 * from the reply's walletCoupon member with Gson. When that member is absent, success still runs,
 * with a placeholder coupon instead of a failure.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletCouponCallback implements ReceiptCallback {
    public final Function1<WalletCoupon, Unit> success;
    public final VirtualWalletGatewayImpl gateway;
    public final Function1<Error, Unit> failure;

    public WalletCouponCallback(Function1<? super WalletCoupon, Unit> success,
                                VirtualWalletGatewayImpl gateway,
                                Function1<? super Error, Unit> failure) {
        this.success = (Function1<WalletCoupon, Unit>) success;
        this.gateway = gateway;
        this.failure = (Function1<Error, Unit>) failure;
    }

    @Override
    public void onError(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Error error = this.gateway.responseHandler.buildErrorFromResponse(jsonObject);
        Intrinsics.checkNotNullExpressionValue(error, "responseHandler.getError(jsonObject)");
        this.failure.invoke(error);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JsonObject couponJson = jsonObject.getAsJsonObject("walletCoupon");
        WalletCoupon walletCoupon;
        if (couponJson != null) {
            // Only the nested walletCoupon object is deserialized, so other members of the reply
            // are ignored.
            walletCoupon = new Gson().fromJson(couponJson.toString(), WalletCoupon.class);
        } else {
            // Cupon vacio cuando la respuesta no trae "walletCoupon"
            walletCoupon = new WalletCoupon("", 0.0, "", new Date(), new CustomerRecord(""));
        }
        Intrinsics.checkNotNullExpressionValue(walletCoupon, "responseHandler.parseWalletCoupon(jsonObject)");
        this.success.invoke(walletCoupon);
    }
}
