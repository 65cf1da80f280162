/*
 * ViewModel factory that ignores the requested class and always builds a LoanRenewalViewModel from
 * the stored repository and renewal context.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.custom.renewLoan.data.RenewLoanContext;

import org.jetbrains.annotations.NotNull;

public final class RenewLoanViewModelFactory implements ViewModelProvider.Factory {
   @NotNull
   public final ContextHolder repository;
   @NotNull
   public final RenewLoanContext renewLoanContext;

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      // Because of the unchecked cast, asking for any other ViewModel type fails with
      // ClassCastException where the caller uses the result, not here.
      return (T) new LoanRenewalViewModel(this.repository, this.renewLoanContext);
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass, @NotNull CreationExtras extras) {
      // The extras are dropped, so both overloads build the same model.
      return create(modelClass);
   }

   public RenewLoanViewModelFactory(@NotNull ContextHolder repository, @NotNull RenewLoanContext renewLoanContext) {
      super();
      this.repository = repository;
      this.renewLoanContext = renewLoanContext;
   }
}
