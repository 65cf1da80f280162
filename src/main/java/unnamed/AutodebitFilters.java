package unnamed;

import ar.bramevan.custom.autodebit.data.model.Account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Filter state of the stop-debit list. A new instance has every string empty and no account, and
 * isEmpty holds until a filter is set.
 */
public final class AutodebitFilters {
   @NotNull
   public String status = "";
   @Nullable
   public Account account;
   @NotNull
   public String company = "";
   @NotNull
   public String dueDateFrom = "";
   @NotNull
   public String dueDateTo = "";

   public final void setStatus(@NotNull String status) {
      this.status = status;
   }

   public final void setCompany(@NotNull String company) {
      this.company = company;
   }

   public final void setDueDateFrom(@NotNull String dueDateFrom) {
      this.dueDateFrom = dueDateFrom;
   }

   public final void setDueDateTo(@NotNull String dueDateTo) {
      this.dueDateTo = dueDateTo;
   }

   public final boolean isEmpty() {
      return this.status.isEmpty() && this.account == null && this.company.isEmpty()
            && this.dueDateFrom.isEmpty() && this.dueDateTo.isEmpty();
   }
}
