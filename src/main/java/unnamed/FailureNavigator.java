/*
 * Kotlin one-argument function used as the failure handler of the fingerprint auth fragment. Given
 * an Error, it hides the progress indicator and builds an action to the general error screen
 * carrying the error message and the QR payment title. It adds the ecommerce arguments when the
 * view model asks for them, tracks the failure event, navigates, and returns Unit.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailureNavigator extends Lambda implements Function1 {

    public final FingerprintAuthFragment fragment;

    public FailureNavigator(FingerprintAuthFragment fingerprintAuthFragment) {
        super(1);
        this.fragment = fingerprintAuthFragment;
    }


    @Override
    public final Object invoke(final Object obj) {
        // The argument must be an Error: another type throws ClassCastException, and null fails
        // the check on the next line.
        Error error = (Error) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        FingerprintAuthFragment fingerprintAuthFragment = this.fragment;
        fingerprintAuthFragment.hideProgress();

        ActionFingerprintAuthFragmentToGeneralErrorFragment action = new ActionFingerprintAuthFragmentToGeneralErrorFragment(error.getMessage());
        String string = this.fragment.getString(R.string.qr_payment_title);
        action.arguments.put("title", string);
        Intrinsics.checkNotNullExpressionValue(action, "actionFingerprintAuthFra…string.qr_payment_title))");
        // Only in the ecommerce case does the action carry "fromEcommerce" set to true and the
        // callback taken from the view model. Otherwise both keys are absent.
        if (FingerprintAuthFragment.viewModelOf(this.fragment).isEcommerceModo) {
            action.arguments.put("fromEcommerce", Boolean.TRUE);
            String qrEcomModoCallback = FingerprintAuthFragment.viewModelOf(this.fragment).qrEcomModoCallback;
            action.arguments.put("qrEcomModoCallback", qrEcomModoCallback);
        } 
        // The event is tracked before navigation, so it is recorded even if navigate throws.
        this.fragment.trackEvent("PAGAR-QR-MODO-FAIL");
        FragmentKt.findNavController(this.fragment).navigate(action);
        return Unit.INSTANCE;
    }
}
