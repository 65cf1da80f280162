/*
 * Kotlin one-argument callback for a successful QR payment. It tells the
 * ValidateCredentialsFragment the payment is done, records a tracking event, and navigates from
 * that fragment to the ticket payment screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.ValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayWithQrOkHandler extends Lambda implements Function1 {
    public final ValidateCredentialsFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to QrPaymentInfoResponse and checked for null, and its contents are
        // not used. A value of another type throws ClassCastException.
        Intrinsics.checkNotNullParameter((QrPaymentInfoResponse) obj, "it");
        ValidateCredentialsFragment validateCredentialsFragment = this.fragment;
        validateCredentialsFragment.onPaymentOk();
        validateCredentialsFragment.trackEvent("PAGAR-QR-MODO-OK");
        // findNavController needs the fragment to be hosted in a NavHostFragment. The action must
        // be reachable from the current destination, or navigate throws.
        FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_validateCredentialsFragment_to_ticketPaymentMoneyFragment));
        return Unit.INSTANCE;
    }

    public PayWithQrOkHandler(ValidateCredentialsFragment validateCredentialsFragment) {
        super(1);
        this.fragment = validateCredentialsFragment;
    }
}
