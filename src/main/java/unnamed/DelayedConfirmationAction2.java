/*
 * Kotlin no-argument lambda that tells the credentials fragment its confirmation was delayed, then
 * shows that fragment's localized delayed-confirmation message and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.ValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayedConfirmationAction2 extends Lambda implements Function0 {
    public final ValidateCredentialsFragment fragment;

    public DelayedConfirmationAction2(ValidateCredentialsFragment fragment) {
        // The arity is 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.onConfirmationDelayed();
        ValidateCredentialsFragment accessor = this.fragment;
        String string = accessor.getString(R.string.delayed_confirmation);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delayed_confirmation)");
        accessor.showMessage(string);
        return Unit.INSTANCE;
    }
}
