package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneErrorHandler extends Lambda implements Function1 {

    @NotNull
    public final InputPhoneFragment fragment;

    @NotNull
    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException when the value is not an Error.
        Error it = (Error) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The event is logged before loading is dismissed and the error is handled.
        fragment.logEvent("Informacion_MODO_Error_2");
        fragment.dismissLoading();
        fragment.handleError(it);
        return Unit.INSTANCE;
    }

    public PhoneErrorHandler(InputPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
