/*
 * View model factory that passes a wallet service, the user context and a welcome-flow flag to a
 * new AccountsViewModel. The constructor rejects a null service or null user data. create rejects
 * a null class but otherwise ignores it, returning an AccountsViewModel for any request.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory2 implements ViewModelProvider.Factory {
    @NotNull
    public final VirtualWalletService repository;
    @NotNull
    public final UserContext userData;
    /**
     * Passed unchanged as the third AccountsViewModel argument.
     */
    public final boolean fromWelcome;

    public RepositoryViewModelFactory2(@NotNull VirtualWalletService repository,
                                       @NotNull UserContext userData,
                                       boolean fromWelcome) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.repository = repository;
        this.userData = userData;
        this.fromWelcome = fromWelcome;
    }

    @Override
    public <T extends ViewModel> @NotNull T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new AccountsViewModel(userData, repository, fromWelcome);
    }
}
