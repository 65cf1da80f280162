/*
 * Value holder for a transaction-type mnemonic whose equality, hash and text form depend on the
 * mnemonic alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a domain model for transaction types.
 */
public final class TransactionType2 {
    @NotNull
    public String mnemonic;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TransactionType2)) return false;

        TransactionType2 otherTransactionType = (TransactionType2) other;

        if (!Intrinsics.areEqual(this.mnemonic, otherTransactionType.mnemonic)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences mnemonic directly, so it must be assigned before hashing, while equals
        // tolerates null.
        return this.mnemonic.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Produces, e.g., TransactionType(mnemonic=X).
        return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("TransactionType(mnemonic="), this.mnemonic, ')');
    }
}
