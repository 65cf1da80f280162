/*
 * Kotlin one-argument lambda run when a wallet coupon is chosen. It publishes the coupon through
 * the view model's live data and replaces the view model's transfer with a copy carrying the
 * coupon's amount.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponSelectedHandler extends Lambda implements Function1 {
    public final WalletTransferViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        WalletCoupon it = (WalletCoupon) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<WalletCoupon> walletCoupon = this.viewModel.walletCoupon;
        // Throws if the live data holder was never created, before anything is changed.
        Intrinsics.checkNotNull(walletCoupon);
        walletCoupon.setValue(it);
        VirtualWalletAccountState.Builder builder = this.viewModel.virtualWalletTransfer.toBuilder();
        Double amount = it.amount;
        // A coupon with no amount sets the transfer amount to 0.0; a coupon of 150.0 sets 150.0.
        Double couponAmount = amount != null ? amount.doubleValue() : 0.0;
        VirtualWalletTransfer.Builder transferBuilder = (VirtualWalletTransfer.Builder) builder;
        transferBuilder.amount = couponAmount;
        // Only this reassignment makes the new amount visible to the view model; the builder alone
        // changes nothing the view model holds.
        this.viewModel.virtualWalletTransfer = transferBuilder.build();
        return Unit.INSTANCE;
    }

    public CouponSelectedHandler(WalletTransferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
