/*
 * One-argument callback run with a VerificationResult. It copies the view model's user data with
 * the captured phone number and email, stores the copy, records the result as the valid user and
 * posts it as a one-time event. The valid user must be set before the post, because the event is
 * built from getValidUser().
 */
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
        UserContext.Builder builder = onboardingViewModel.userData.toBuilder();
        builder.setPhoneNumber(this.$userField);
        builder.setEmailAddressComplete(this.$userValue);
        UserContext updatedUserContext = builder.build();
        Intrinsics.checkNotNullExpressionValue(updatedUserContext, "userData\n               \u2026                 .build()");
        onboardingViewModel.setUserData(updatedUserContext);
        OnboardingViewModel onboardingViewModel2 = this.$viewModel;
        if (onboardingViewModel2 == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        onboardingViewModel2.validUser = result;
        OnboardingViewModel onboardingViewModel3 = this.$viewModel;
        // postValue may be called off the main thread; observers get the value later on the main
        // thread, and if several posts land before delivery, only the last is seen.
        onboardingViewModel3.validateUserLiveData.postValue(new ConsumableEvent<>(onboardingViewModel3.getValidUser()));
        return Unit.INSTANCE;
    }

    public ValidUserCallback(OnboardingViewModel onboardingViewModel, String phoneNumber, String emailAddress) {
        super(1);
        this.$viewModel = onboardingViewModel;
        this.$userField = phoneNumber;
        this.$userValue = emailAddress;
    }
}
