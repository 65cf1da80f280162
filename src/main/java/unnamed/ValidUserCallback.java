package unnamed;

import ar.bramevan.virtualWallet.common.UserContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidUserCallback extends Lambda implements Function1 {
    public final OnboardingViewModel $viewModel;
    public final String $userField;
    public final String $userValue;

    @Override
    public Object invoke(Object obj) {
        VerificationResult result = (VerificationResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        UserContext.Builder userContextBuild = onboardingViewModel.userData.toBuilder();
        // $userField becomes the phone number and $userValue the complete email address.
        userContextBuild.setPhoneNumber(this.$userField);
        userContextBuild.setEmailAddressComplete(this.$userValue);
        UserContext userContextBuild2 = userContextBuild.build();
        Intrinsics.checkNotNullExpressionValue(userContextBuild2, "userData\n               \u2026                 .build()");
        onboardingViewModel.setUserData(userContextBuild2);
        OnboardingViewModel onboardingViewModel2 = this.$viewModel;
        if (onboardingViewModel2 == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        onboardingViewModel2.validUser = result;
        OnboardingViewModel onboardingViewModel3 = this.$viewModel;
        // postValue lets this run off the main thread. userData and validUser are both set before
        // posting, so observers see the updated state.
        onboardingViewModel3.validateUserLiveData.postValue(new ConsumableEvent<>(onboardingViewModel3.getValidUser()));
        return Unit.INSTANCE;
    }

    public ValidUserCallback(OnboardingViewModel onboardingViewModel, String str, String str2) {
        super(1);
        this.$viewModel = onboardingViewModel;
        this.$userField = str;
        this.$userValue = str2;
    }
}
