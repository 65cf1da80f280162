package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;

/**
 * Success callback for a QR payment info response. The arity 1 given to Lambda matches Function1.
 */
public final class PaymentOkNavigationHandler extends Lambda implements Function1<QrPaymentInfoResponse, Unit> {

    public final PaymentDetailFragment fragment;

    public PaymentOkNavigationHandler(PaymentDetailFragment paymentDetailFragment) {
        super(1);
        this.fragment = paymentDetailFragment;
    }

    @Override
    public Unit invoke(QrPaymentInfoResponse qrPaymentInfoResponse) {
        Intrinsics.g(qrPaymentInfoResponse, "it");
        this.fragment.hideProgress();
        this.fragment.trackEvent("PAGAR-QR-MODO-OK");
        FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_paymentDetailFragment_to_ticketPaymentMoneyFragment));
        return Unit.INSTANCE;
    }
}
