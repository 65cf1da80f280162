/*
 * Builds AccountsManagerViewModel instances from a stored account repository, user context and
 * permission flag, for use with ViewModelProvider.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory3 implements ViewModelProvider.Factory {
    @NotNull
    public final AccountRepository repository;
    @NotNull
    public final UserContext userData;
    public final boolean hasPermission;

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is not consulted: every call returns a new AccountsManagerViewModel,
        // unchecked-cast to T.
        return (T) (new AccountsManagerViewModel(this.userData, this.repository, this.hasPermission));
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass, @NotNull CreationExtras extras) {
        // The interface default for the extras variant ignores the extras and calls the
        // one-argument create above.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    public RepositoryViewModelFactory3(@NotNull AccountRepository repository, @NotNull UserContext userData, boolean hasPermission) {
        // A null repository or user context is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.repository = repository;
        this.userData = userData;
        this.hasPermission = hasPermission;
    }
}
