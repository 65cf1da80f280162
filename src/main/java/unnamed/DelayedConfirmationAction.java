/*
 * No-argument callback bound to one fingerprint screen. When invoked, it cancels that screen's
 * authentication, shows the delayed-confirmation string as a message and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayedConfirmationAction extends Lambda implements Function0 {

    public final FingerprintAuthFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.cancelAuthentication();

        FingerprintAuthFragment fragment = this.fragment;
        String message = fragment.getString(R.string.delayed_confirmation);
        // Throws if getString returned null, and names the call in the error before the text
        // reaches showMessage.
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delayed_confirmation)");
        fragment.showMessage(message);
        return Unit.INSTANCE;
    }

    public DelayedConfirmationAction(FingerprintAuthFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

}
