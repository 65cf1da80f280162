/*
 * Factory that ignores the requested class and constructs an OnboardingViewModel from the stored
 * account service, optional repository, user context and welcome flag on every call.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {
   @NotNull
   public final AccountsService repository;
   @Nullable
   public final AccountRepository repositoryManager;
   @NotNull
   public final UserContext userData;
   /**
    * Passed through unchanged to the view model.
    */
   public final boolean fromWelcome;

   public ViewModelFactory3(@NotNull AccountsService repository,
                            @Nullable AccountRepository repositoryManager,
                            @NotNull UserContext userData,
                            boolean fromWelcome) {
      super();
      this.repository = repository;
      this.repositoryManager = repositoryManager;
      this.userData = userData;
      this.fromWelcome = fromWelcome;
   }

   @NotNull
   @Override
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      // The result is cast to T unchecked, so callers must ask for OnboardingViewModel or one of
      // its supertypes.
      return (T) new OnboardingViewModel(this.userData,
              this.repository,
              this.repositoryManager,
              this.fromWelcome);
   }
}
