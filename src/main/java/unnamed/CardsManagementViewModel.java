package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CardsManagementViewModel extends ViewModel {
    @NotNull
    public AccountRepository repository;
    @NotNull
    public UserContext userData;
    /**
     * Has no initial value; getCardsLinked throws until this is assigned.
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
        // Starts at Initial, so observers always receive a value.
        this.accountsManagerStep = new MutableLiveData<>(new AccountManagerStep.Initial());
    }

    @NotNull
    public final List<WalletCard> getCardsLinked() {
        List<WalletCard> cardsLinked = this.cardsLinked;
        if (cardsLinked == null) {
            // Throws UninitializedPropertyAccessException when cardsLinked was never set.
            Intrinsics.throwUninitializedPropertyAccessException("cardsLinked");
        }

        return cardsLinked;
    }

    public final void postStep(@NotNull AccountManagerStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // postValue may be called from any thread; steps posted in quick succession before
        // dispatch can collapse into the last one.
        this.accountsManagerStep.postValue(step);
    }
}
