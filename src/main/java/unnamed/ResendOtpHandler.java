package unnamed;

import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;

public final class ResendOtpHandler extends LambdaBase implements Invocable {
    public final ValidateOtpFragment fragment;

    @Override
    public Object invoke(Object argument) {
        // The cast comes first, so any argument that is not an OtpRequest fails with
        // ClassCastException. The request is not used otherwise.
        Intrinsics.checkNotNullParameter((OtpRequest) argument, "it");
        this.fragment.onOtpRequested();
        return Unit.INSTANCE;
    }

    public ResendOtpHandler(ValidateOtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
