/*
 * Callback run with a validated token. It marks the owner view model as onboarded, stores a
 * rebuilt user context that holds the token, and then posts the token as a one-time event.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the onboarding as done, stores the validated token in the user data
 * and publishes the token.
 */
public final class OtpValidationAction extends Lambda implements Function1{

    public final OnboardingViewModel owner;

    public OtpValidationAction(OnboardingViewModel $receiver) {
        // The 1 passed to Lambda is the arity, matching the single token parameter of invoke.
        super(1);
        owner = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        Token it = (Token) p1;
        // A null token throws here, before any state changes.
        Intrinsics.checkNotNullParameter(it, "it");
        OnboardingViewModel $receiver = this.owner;
        $receiver.onboarded = true;
        UserContext.Builder builder = $receiver.userData.toBuilder();
        builder.setToken(it);
        UserContext context = builder.build();
        Intrinsics.checkNotNullExpressionValue(context, "userData.toBuilder().token(it).build()");
        // User data is updated before the post, so observers of the event find the new token
        // already stored.
        $receiver.setUserData(context);
        this.owner.validateOtpLiveData.postValue(new ConsumableEvent<>(it));
        return Unit.INSTANCE;
    }
}
