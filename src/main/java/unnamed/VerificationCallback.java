/*
 * Callback that copies the verification id and expiry from an OTP request into the view model's
 * valid user and then hands the request on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerificationCallback extends Lambda implements Function1 {

    public final OnboardingViewModel viewModel;

    public final Function1<OtpRequest, Unit> callback;

    public VerificationCallback(OnboardingViewModel viewModel, Function1<? super OtpRequest, Unit> callback) {
        super(1);
        this.viewModel = viewModel;
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object o) {
        OtpRequest otpRequest = (OtpRequest) o;
        // Throws if the request is null, before any state is changed.
        Intrinsics.checkNotNullParameter(otpRequest, "it");
        VerificationResult verification = this.viewModel.getValidUser();
        String verificationId = otpRequest.verificationId;
        // A null id throws here, leaving the user unchanged.
        Intrinsics.checkNotNullParameter(verificationId, "<set-?>");
        verification.verificationId = verificationId;
        verification = this.viewModel.getValidUser();
        String verificationExpiresIn = otpRequest.verificationExpiresIn;
        // A null expiry throws after the id has already been written.
        Intrinsics.checkNotNullParameter(verificationExpiresIn, "<set-?>");
        verification.verificationExpiresIn = verificationExpiresIn;
        // Both fields are set before the callback runs, so the callback sees the updated user.
        this.callback.invoke(otpRequest);
        return Unit.INSTANCE;
    }
}
