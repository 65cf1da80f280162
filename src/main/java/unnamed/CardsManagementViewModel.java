/*
 * Holds the state for managing wallet cards: the user context, an account repository, the linked
 * cards and the cards not yet in the wallet, a permission flag and a reload flag. UI steps are
 * published through accountsManagerStep, which starts at AccountManagerStep.Initial and is changed
 * by postStep. Submitting a CVV is handed to SubmitAndReloadAction, which receives this view model
 * and runs as a suspending call.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CardsManagementViewModel extends ViewModel {
    @NotNull
    public AccountRepository repository;
    @NotNull
    public UserContext userData;
    /**
     * The constructor leaves this unset, so getCardsLinked throws an uninitialized-property
     * exception until something assigns it.
     */
    public List<WalletCard> cardsLinked;
    @NotNull
    public List<WalletCard> cardsNotInWallet;
    public final boolean hasPermission;
    public boolean reloadRequired;
    @NotNull
    public final MutableLiveData<AccountManagerStep> accountsManagerStep;
    @NotNull
    public final String CARDS_MANAGEMENT;

    public CardsManagementViewModel(@NotNull UserContext userData, @NotNull AccountRepository repository, boolean hasPermission) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.userData = userData;
        this.repository = repository;
        this.hasPermission = hasPermission;
        this.cardsNotInWallet = new ArrayList();
        this.CARDS_MANAGEMENT = "CardsManagement";
        this.reloadRequired = true;
        // The LiveData holds a value from the start, so an observer that becomes active receives
        // Initial at once rather than nothing.
        this.accountsManagerStep = new MutableLiveData<>(new AccountManagerStep.Initial());
    }

    @NotNull
    public final List<WalletCard> getCardsLinked() {
        List<WalletCard> cardsLinked = this.cardsLinked;
        if (cardsLinked == null) {
            // throwUninitializedPropertyAccessException always throws, so the return below is
            // reached only with a non-null list.
            Intrinsics.throwUninitializedPropertyAccessException("cardsLinked");
        }

        return cardsLinked;
    }

    /**
     * Sends the card's CVV to the wallet (suspending: the continuation receives the result) and,
     * on success, keeps the CVV and marks the cards for reloading.
     */
    @Nullable
    public final Object submitAndReload(@NotNull WalletCard card, @NotNull String cvv, @NotNull Context context, double latitude, double longitude, @NotNull Continuation<? super TypedBaseCallback<?>> continuation) {
        // This returns whatever execute returns, which under Kotlin's suspend convention may be
        // the suspension marker instead of the final TypedBaseCallback.
        return new SubmitAndReloadAction(this, card, cvv, context, latitude, longitude).execute(continuation);
    }

    public final void postStep(@NotNull AccountManagerStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // postValue hands the update to the main thread, so several posts made before it runs
        // leave observers seeing only the last one.
        this.accountsManagerStep.postValue(step);
    }
}
