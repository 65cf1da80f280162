/*
 * A one-argument Kotlin function object: the 1 passed to Lambda is its arity. It casts its
 * argument to TermsAndConditions2 and rejects null with checkNotNullParameter. It then publishes
 * the value through the view model's termsAndConditionsLiveData with setValue and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsAndConditionsConsumer extends Lambda implements Function1 {

    public final OnboardingViewModel viewModel;

    public TermsAndConditionsConsumer(OnboardingViewModel onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public Object invoke(Object t) {
        TermsAndConditions2 it = (TermsAndConditions2) t;
        Intrinsics.checkNotNullParameter(it, "it");
        this.viewModel.termsAndConditionsLiveData.setValue(it);
        return Unit.INSTANCE;
    }
}
