package unnamed;

import ar.bramevan.virtualWallet.common.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success of linking the chosen accounts: the token the service hands back replaces the one in the
 * view model's user context, then the screen's follow-up action runs.
 */
public final class LinkSuccessCallback extends Lambda<Unit> implements Function1<Token, Unit> {
    public final OnboardingViewModel viewModel;
    public final Function0<Unit> onLinked;

    public LinkSuccessCallback(OnboardingViewModel viewModel, Function0<Unit> onLinked) {
        super(1);
        this.viewModel = viewModel;
        this.onLinked = onLinked;
    }

    @Override
    public Unit invoke(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.viewModel.setUserData(this.viewModel.userData.toBuilder().setToken(token).build());
        this.onLinked.invoke();
        return Unit.INSTANCE;
    }
}
