package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;

/**
 * Error callback for ValidateOtpFragment. It records the action and notifies the activity before
 * showing the error.
 */
public final class OtpValidationErrorHandler extends LambdaBase implements Invocable {

    public final ValidateOtpFragment fragment;

    public OtpValidationErrorHandler(ValidateOtpFragment validateOtpFragment) {
        super(1);
        this.fragment = validateOtpFragment;
    }

    @Override
    public Object invoke(Object error) {
        Error error2 = (Error) error;
        Intrinsics.g(error2, "it");
        this.fragment.notifyAction("Informacion_MODO_Error_3");
        this.fragment.notifyActivity();
        this.fragment.showError(error2);
        return Unit.INSTANCE;
    }
}
