package unnamed;

import java.util.ArrayList;

/**
 * One-argument function that stores the received list in the view model as is, without copying it.
 */
public final class AccountsListUpdater extends Lambda implements Invocable {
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
