package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

import org.jetbrains.annotations.NotNull;

public final class PhoneErrorHandler extends zs8 implements Invocable {

    @NotNull
    public final InputPhoneFragment fragment;

    @NotNull
    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException when the value is not an Error.
        Error it = (Error) value;
        ys8.g(it, "it");
        // The event is logged before loading is dismissed and the error is handled.
        fragment.logEvent("Informacion_MODO_Error_2");
        fragment.dismissLoading();
        fragment.handleError(it);
        return up8.INSTANCE;
    }

    public PhoneErrorHandler(InputPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
