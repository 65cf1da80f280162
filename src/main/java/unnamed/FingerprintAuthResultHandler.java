/*
 * Kotlin lambda that handles a fingerprint authentication result for the collect-pay fragment. A
 * success either starts user verification through the host activity or executes the transfer; a
 * failure shows the fingerprint error.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FingerprintAuthResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayFingerprintAuthFragment fragment;

    @Override
    public Unit invoke(Object authenticated) {
        // The argument is unboxed as a Boolean, so null or a non-Boolean value throws.
        if ((Boolean) authenticated) {
            // The host activity must implement FingerprintController, or this cast throws.
            FingerprintController ay = (FingerprintController) this.fragment.requireActivity();
            // In the SMS token state the fragment first notifies the activity, then verification
            // runs with the ticket and error fragments as its two destinations. Any other state
            // executes the transfer with a navigator and an error handler built on the fragment.
            if (AuthTokenType.SMS_TOKEN == ay.getCipherState()) {
                this.fragment.notifyActivity();
                ay.verifyUser(this.fragment.getViewModel().userData, R.id.ticketSendMoneyFragment, R.id.errorFragment);
            } else {
                this.fragment.getViewModel().executeTransfer(new FingerprintAuthNavigator(this.fragment), new CollectPayFingerprintErrorHandler(this.fragment));
            }
        } else {
            this.fragment.showFingerprintError();
        }

        return Unit.INSTANCE;
    }

    public FingerprintAuthResultHandler(CollectPayFingerprintAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
