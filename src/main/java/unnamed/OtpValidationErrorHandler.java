/*
 * Handles errors on the OTP validation screen. For each Error it records a fixed action name,
 * notifies the activity and then shows the error on the fragment, returning Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpValidationErrorHandler extends Lambda implements Function1 {

    public final ValidateOtpFragment fragment;

    public OtpValidationErrorHandler(ValidateOtpFragment validateOtpFragment) {
        super(1);
        this.fragment = validateOtpFragment;
    }

    @Override
    public Object invoke(Object error) {
        // Fails on an argument that is not an Error, and on a null one at the check below.
        Error error2 = (Error) error;
        Intrinsics.checkNotNullParameter(error2, "it");
        this.fragment.notifyAction("Informacion_MODO_Error_3");
        this.fragment.notifyActivity();
        this.fragment.showError(error2);
        return Unit.INSTANCE;
    }
}
