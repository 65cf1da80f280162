/*
 * Kotlin no-argument function object. When invoked, it calls
 * AwaitConfirmationSellerFragment.onStepStarted with the fragment it was built with and returns
 * Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.AwaitConfirmationSellerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmSellerAction extends Lambda implements Function0 {
    public final AwaitConfirmationSellerFragment fragment;

    public ConfirmSellerAction(AwaitConfirmationSellerFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        AwaitConfirmationSellerFragment.onStepStarted(this.fragment);
        return Unit.INSTANCE;
    }
}
