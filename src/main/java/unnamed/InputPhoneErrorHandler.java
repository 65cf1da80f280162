/*
 * Wraps an InputPhoneFragment in a one-argument Kotlin function that passes each received Error to
 * the fragment's showError and returns Unit, so it can serve wherever a Function1 callback is
 * expected.
 */
package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputPhoneErrorHandler extends Lambda implements Function1 {
    public final InputPhoneFragment fragment;

    public InputPhoneErrorHandler(InputPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast runs before the null check: a wrong type throws ClassCastException, while null
        // passes the cast and is then rejected.
        Error error = (Error) it;
        Intrinsics.checkNotNullParameter(error, "it");
        this.fragment.showError(error);
        return Unit.INSTANCE;
    }
}
