/*
 * Value pair of a target data transaction and a transaction type, with equals, hashCode and
 * toString covering both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SingularTransaction {

    @NotNull
    public TargetDataTransaction3 targetDataTransaction;

    @NotNull
    public TransactionType2 transactionType;

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SingularTransaction)) {
            return false;
        }
        SingularTransaction singularTransaction = (SingularTransaction) object;
        if (!Intrinsics.areEqual(this.targetDataTransaction, singularTransaction.targetDataTransaction)) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionType, singularTransaction.transactionType);
    }

    @Override
    public int hashCode() {
        // The targetDataTransaction hash times 31 plus the transactionType hash; for example,
        // hashes 2 and 5 give 67. Both fields must be non-null or this throws, though equals
        // tolerates nulls.
        return this.transactionType.hashCode() + (this.targetDataTransaction.hashCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces e.g. SingularTransaction(targetDataTransaction=..., transactionType=...).
        StringBuilder builder = CommonHelpers.startBuilder("SingularTransaction(targetDataTransaction=");
        builder.append(this.targetDataTransaction);
        builder.append(", transactionType=");
        builder.append(this.transactionType);
        builder.append(')');
        return builder.toString();
    }
}
