/*
 * ViewModel factory that ignores the requested class and always builds a CardsManagementViewModel
 * from the stored user context, repository and permission flag. Callers must therefore ask for
 * CardsManagementViewModel or one of its supertypes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewModelFactory implements ViewModelProvider.Factory {
   @NotNull
   public final AccountRepository repository;
   @NotNull
   public final UserContext userData;
   public final boolean hasPermission;

   public UserViewModelFactory(@NotNull AccountRepository repository, @NotNull UserContext userData, boolean hasPermission) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(userData, "userData");
      this.repository = repository;
      this.userData = userData;
      this.hasPermission = hasPermission;
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // The unchecked cast is resolved only where the caller uses the result, so a different
      // requested type fails there with ClassCastException.
      return (T)(new CardsManagementViewModel(this.userData, this.repository, this.hasPermission));
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass, @NotNull CreationExtras extras) {
      // The interface's default implementation forwards to create(modelClass), so the extras are
      // not used.
      return ViewModelProvider.Factory.super.create(modelClass, extras);
   }
}
