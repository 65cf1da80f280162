/*
 * Holds a set of filter values: status, account, company and a due-date range. An empty string or
 * a null account means no filter on that part. The constructor fills parts from a bitmask, and
 * isDefault reports whether nothing is filtered. equals, hashCode and toString all work over the
 * same five fields.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.Account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AutodebitReversaFilters {
   @NotNull
   public String status;
   @Nullable
   public Account account;
   @NotNull
   public String company;
   @NotNull
   public String dueDateFrom;
   @NotNull
   public String dueDateTo;

   // Each mask bit that is set gives an empty field or an unset account; a clear bit keeps the passed value.
   public AutodebitReversaFilters(String status, Account account, String company, String dueDateFrom, String dueDateTo, int mask) {
      // Each set bit gives an empty string: 1 status, 4 company, 8 dueDateFrom, 16 dueDateTo. A
      // string whose bit is clear takes the passed value. Bit 2 unsets the account.
      String statusValue = status;
      if ((mask & 1) != 0) {
         statusValue = "";
      }

      String companyValue = company;
      if ((mask & 4) != 0) {
         companyValue = "";
      }

      String dueDateFromValue = dueDateFrom;
      if ((mask & 8) != 0) {
         dueDateFromValue = "";
      }

      String dueDateToValue = dueDateTo;
      if ((mask & 16) != 0) {
         dueDateToValue = "";
      }

      // The null checks run after the mask is applied, so a null string passes only when its bit
      // is set. For example, mask 1 with a null company fails on "company".
      Intrinsics.checkNotNullParameter(statusValue, "status");
      Intrinsics.checkNotNullParameter(companyValue, "company");
      Intrinsics.checkNotNullParameter(dueDateFromValue, "dueDateFrom");
      Intrinsics.checkNotNullParameter(dueDateToValue, "dueDateTo");
      // Account is nullable, so it has no check. Bit 2 alone decides it, and a clear bit keeps
      // whatever account was passed, null included.
      int accountMask = mask & 2;
      this.status = statusValue;
      this.account = accountMask != 0 ? null : account;
      this.company = companyValue;
      this.dueDateFrom = dueDateFromValue;
      this.dueDateTo = dueDateToValue;
   }

   /**
    * The setters reject null, which keeps the constructor's non-null rule. Account has no setter
    * and changes only through its public field.
    */
   public final void setStatus(@NotNull String status) {
      Intrinsics.checkNotNullParameter(status, "<set-?>");
      this.status = status;
   }

   public final void setCompany(@NotNull String company) {
      Intrinsics.checkNotNullParameter(company, "<set-?>");
      this.company = company;
   }

   public final void setDueDateFrom(@NotNull String dueDateFrom) {
      Intrinsics.checkNotNullParameter(dueDateFrom, "<set-?>");
      this.dueDateFrom = dueDateFrom;
   }

   public final void setDueDateTo(@NotNull String dueDateTo) {
      Intrinsics.checkNotNullParameter(dueDateTo, "<set-?>");
      this.dueDateTo = dueDateTo;
   }

   /**
    * True only in the state the no-argument constructor builds: every string empty and no account.
    * Any non-empty setter value or any account makes it false.
    */
   public final boolean isDefault() {
      if (Intrinsics.areEqual(this.status, "") && this.account == null && Intrinsics.areEqual(this.company, "") && Intrinsics.areEqual(this.dueDateFrom, "") && Intrinsics.areEqual(this.dueDateTo, "")) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Mask 31 is 1+2+4+8+16, so every bit is set. All four strings become empty before the null
    * checks run, which lets the nulls passed here through.
    */
   public AutodebitReversaFilters() {
      this(null, null, null, null, null, 31);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AutodebitReversaFilters)) {
         return false;
      }
      AutodebitReversaFilters filters = (AutodebitReversaFilters) other;
      if (!Intrinsics.areEqual(this.status, filters.status)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.account, filters.account)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.company, filters.company)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.dueDateFrom, filters.dueDateFrom)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.dueDateTo, filters.dueDateTo)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Folds the five fields that equals compares, in order, with multiplier 31, so equal filters
      // hash alike. A null account adds 0.
      int result = this.status.hashCode() * 31;
      result = (result + (this.account == null ? 0 : this.account.hashCode())) * 31;
      result = (result + this.company.hashCode()) * 31;
      result = (result + this.dueDateFrom.hashCode()) * 31;
      return this.dueDateTo.hashCode() + result;
   }

   @Override
   @NotNull
   public String toString() {
      return "AutodebitReversaFilters(status=" + this.status + ", account=" + this.account + ", company=" + this.company
            + ", dueDateFrom=" + this.dueDateFrom + ", dueDateTo=" + this.dueDateTo + ')';
   }
}
