/*
 * Kotlin one-argument callback that takes an OtpRequest, tells the ValidateOtpFragment an OTP was
 * requested, and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResendOtpHandler extends Lambda implements Function1 {
    public final ValidateOtpFragment fragment;

    @Override
    public Object invoke(Object argument) {
        // The cast rejects any other argument type and the check rejects null, both before the
        // fragment is called.
        Intrinsics.checkNotNullParameter((OtpRequest) argument, "it");
        this.fragment.onOtpRequested();
        return Unit.INSTANCE;
    }

    public ResendOtpHandler(ValidateOtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
