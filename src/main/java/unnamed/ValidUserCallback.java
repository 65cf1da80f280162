package unnamed;

import ar.bramevan.virtualWallet.common.UserContext;

public final class ValidUserCallback extends zs8 implements cs8 {
    public final OnboardingViewModel $viewModel;
    public final String $userField;
    public final String $userValue;

    @Override
    public Object invoke(Object obj) {
        VerificationResult result = (VerificationResult) obj;
        ys8.g(result, "it");
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        UserContext.Builder userContextBuild = onboardingViewModel.userData.build();
        // $userField becomes the phone number and $userValue the complete email address.
        userContextBuild.setPhoneNumber(this.$userField);
        userContextBuild.setEmailAddressComplete(this.$userValue);
        UserContext userContextBuild2 = userContextBuild.build();
        ys8.f(userContextBuild2, "userData\n               \u2026                 .build()");
        onboardingViewModel.setUserData(userContextBuild2);
        OnboardingViewModel onboardingViewModel2 = this.$viewModel;
        if (onboardingViewModel2 == null) {
            throw null;
        }
        ys8.g(result, "<set-?>");
        onboardingViewModel2.validUser = result;
        OnboardingViewModel onboardingViewModel3 = this.$viewModel;
        // postValue lets this run off the main thread. userData and validUser are both set before
        // posting, so observers see the updated state.
        onboardingViewModel3.validateUserLiveData.postValue(new ConsumableEvent<>(onboardingViewModel3.getValidUser()));
        return up8.INSTANCE;
    }

    public ValidUserCallback(OnboardingViewModel onboardingViewModel, String str, String str2) {
        super(1);
        this.$viewModel = onboardingViewModel;
        this.$userField = str;
        this.$userValue = str2;
    }
}
