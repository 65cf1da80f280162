/*
 * Value class whose equality, hash and text come from its two nullable fields, and either field
 * may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The receiving side of a wallet feed transfer: the amount sent and the account and customer it
 * went to.
 */
public final class TargetDataTransaction {
    @Nullable
    public String amount;
    @Nullable
    public TargetDataAccountTransfer targetDataAccountTransfer;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TargetDataTransaction)) return false;
        TargetDataTransaction that = (TargetDataTransaction) other;
        // Intrinsics.areEqual treats two nulls as equal. The transfer is compared by its own
        // equals.
        return Intrinsics.areEqual(this.amount, that.amount)
                && Intrinsics.areEqual(this.targetDataAccountTransfer, that.targetDataAccountTransfer);
    }

    @Override
    public int hashCode() {
        int result = this.amount == null ? 0 : this.amount.hashCode();
        // Null fields count as 0, giving 31 * hash(amount) + hash(transfer). For example, amount
        // "1" (hash 49) with a null transfer gives 1519, and both fields null give 0.
        return result * 31 + (this.targetDataAccountTransfer == null ? 0 : this.targetDataAccountTransfer.hashCode());
    }

    @Override
    public String toString() {
        return "TargetDataTransaction(amount=" + this.amount + ", targetDataAccountTransfer=" + this.targetDataAccountTransfer + ')';
    }
}
