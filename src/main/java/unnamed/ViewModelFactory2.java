/*
 * Android ViewModel factory that builds CustomerViewModel instances around the one
 * UserSessionRepository it was given.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
   @NotNull
   public final UserSessionRepository repository;

   public ViewModelFactory2(@NotNull UserSessionRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // modelClass is only null-checked: each call returns a new CustomerViewModel, and because
      // the cast is unchecked, a request for another class fails only where the result is used.
      return (T) (new CustomerViewModel(this.repository));
   }
}
