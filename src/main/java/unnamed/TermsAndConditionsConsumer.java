package unnamed;

/**
 * Callback that publishes each terms object it receives into the view model's live data field.
 */
public final class TermsAndConditionsConsumer extends LambdaBase implements Function1 {

    public final OnboardingViewModel viewModel;

    public TermsAndConditionsConsumer(OnboardingViewModel onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public Object invoke(Object t) {
        TermsAndConditions2 it = (TermsAndConditions2) t;
        Intrinsics.g(it, "it");
        this.viewModel.termsAndConditionsLiveData.setValue(it);
        return Unit.INSTANCE;
    }
}
