/*
 * Callback run with a QR payment info response: it hides the progress indicator, records the
 * PAGAR-QR-MODO-OK event and navigates from the payment detail screen to the payment ticket
 * screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentOkNavigationHandler extends Lambda<Unit> implements Function1<QrPaymentInfoResponse, Unit> {

    public final PaymentDetailFragment fragment;

    public PaymentOkNavigationHandler(PaymentDetailFragment paymentDetailFragment) {
        super(1);
        this.fragment = paymentDetailFragment;
    }

    @Override
    public Unit invoke(QrPaymentInfoResponse qrPaymentInfoResponse) {
        Intrinsics.checkNotNullParameter(qrPaymentInfoResponse, "it");
        this.fragment.hideProgress();
        this.fragment.trackEvent("PAGAR-QR-MODO-OK");
        // Navigation uses a fixed action with no arguments, so the target screen receives nothing
        // from this response.
        FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_paymentDetailFragment_to_ticketPaymentMoneyFragment));
        return Unit.INSTANCE;
    }
}
