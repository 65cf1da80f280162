/*
 * Value holder pairing a bank with a customer operation; both may be null and both count in
 * equality, hashing and the text form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SourceDataTransaction {

    @Nullable
    public Bank bank;

    @Nullable
    public CustomerOperation2 customerOperation;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceDataTransaction)) return false;
        SourceDataTransaction castOther = (SourceDataTransaction) other;
        // areEqual treats two nulls as equal and does not throw when only one side is null.
        if (!Intrinsics.areEqual(this.bank, castOther.bank)) return false;
        if (!Intrinsics.areEqual(this.customerOperation, castOther.customerOperation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so with both fields null the hash is 0, and with only a bank set it
        // is 31 times the bank's hash.
        int result = (this.bank == null ? 0 : this.bank.hashCode());
        result = 31*result + (this.customerOperation == null ? 0 : this.customerOperation.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "SourceDataTransaction(bank=" + this.bank + ", customerOperation=" + this.customerOperation + ')';
    }
}
