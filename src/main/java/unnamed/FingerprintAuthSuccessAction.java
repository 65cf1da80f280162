/*
 * Kotlin one-argument callback that receives a QR payment info response for a
 * FingerprintAuthFragment. It hides the loading state, records a tracking event, and navigates
 * from the fingerprint screen to the ticket payment screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerprintAuthSuccessAction extends Lambda implements Function1 {

    public final FingerprintAuthFragment fragment;

    public FingerprintAuthSuccessAction(FingerprintAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object t) {
        // A null argument is rejected and any other type fails the cast; beyond that check, the
        // response is not used.
        Intrinsics.checkNotNullParameter((QrPaymentInfoResponse) t, "it");
        fragment.hideLoading();
        fragment.trackEvent("PAGAR-QR-MODO-OK");
        FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_fingerprintAuthFragment_to_ticketPaymentMoneyFragment));
        return Unit.INSTANCE;
    }
}
