/*
 * Kotlin error callback for the phone input fragment. When invoked, it sends a tracking action,
 * notifies the hosting activity and then shows the error, always returning Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {

    @NotNull
    public final InputPhoneFragment fragment;

    @NotNull
    @Override
    public Unit invoke(Error it) {
        // A null error fails this check before any fragment call runs.
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.notifyAction("Informacion_MODO_Error_2");
        fragment.notifyActivity();
        fragment.showError(it);
        return Unit.INSTANCE;
    }

    public PhoneErrorHandler(InputPhoneFragment fragment) {
        // The arity of 1 passed to Lambda matches Function1's single parameter.
        super(1);
        this.fragment = fragment;
    }
}
