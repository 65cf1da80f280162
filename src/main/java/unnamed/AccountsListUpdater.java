/*
 * Kotlin function object that, given a non-null list of accounts, stores it on the owning
 * OnboardingViewModel and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountsListUpdater extends Lambda<Unit> implements Function1<ArrayList<AccountsModel>, Unit> {
    public final OnboardingViewModel owner;

    @Override
    public Unit invoke(ArrayList<AccountsModel> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Stores the reference itself, so the view model holds the caller's list, not a copy.
        owner.accountsList = it;
        return Unit.INSTANCE;
    }

    public AccountsListUpdater(OnboardingViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
