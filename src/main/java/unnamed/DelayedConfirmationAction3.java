/*
 * When invoked, hides the fragment's loading state, then shows the delayed confirmation string
 * through showMessage and returns Unit; the 0 passed to Lambda is its argument count.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayedConfirmationAction3 extends Lambda implements Function0 {
    public final PaymentDetailFragment fragment;

    public DelayedConfirmationAction3(PaymentDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.hideLoading();
        String message = this.fragment.getString(R.string.delayed_confirmation);
        // Throws NullPointerException naming the getString call if the string came back null,
        // before showMessage is reached.
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delayed_confirmation)");
        this.fragment.showMessage(message);
        return Unit.INSTANCE;
    }
}
