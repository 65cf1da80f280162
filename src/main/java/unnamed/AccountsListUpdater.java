package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function that stores the received list in the view model as is, without copying it.
 */
public final class AccountsListUpdater extends Lambda implements Function1 {
    public final OnboardingViewModel owner;

    @Override
    public Object invoke(Object accounts) {
        ArrayList it = (ArrayList) accounts;
        Intrinsics.checkNotNullParameter(it, "it");
        owner.accountsList = it;
        return Unit.INSTANCE;
    }

    public AccountsListUpdater(OnboardingViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
