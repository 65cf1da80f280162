/*
 * Holds four nullable, publicly mutable account fields (last digits, bank, operation permission
 * and currency) and gives the class value semantics: equals, hashCode and toString all cover the
 * four fields in the same order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Account3 {

    @Nullable
    public String lastDigits;

    @Nullable
    public Bank bank;

    @Nullable
    public CustomerOperationPermission2 customerOperationPermission;

    @Nullable
    public InsuranceCompany2 currency;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Account3)) return false;

        Account3 account = (Account3) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only a null field.
        if (!Intrinsics.areEqual(this.lastDigits, account.lastDigits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bank, account.bank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerOperationPermission, account.customerOperationPermission)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, account.currency)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, giving ((h1·31 + h2)·31 + h3)·31 + h4 with int overflow wrapping, so
        // all-null yields 0; changing a field while the object is a hash key changes its hash.
        int result = lastDigits != null ? lastDigits.hashCode() : 0;
        result = 31 * result + (bank != null ? bank.hashCode() : 0);
        result = 31 * result + (customerOperationPermission != null ? customerOperationPermission.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("Account(lastDigits=").append(this.lastDigits).append(", bank=").append(this.bank).append(", customerOperationPermission=").append(this.customerOperationPermission).append(", currency=").append(this.currency).append(')').toString();
    }

}
