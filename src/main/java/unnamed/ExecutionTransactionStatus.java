package unnamed;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Status of an executed wallet transaction as the reply gives it (read by gson); callers read its
 * mnemonic. Equality and hash depend only on the mnemonic.
 */
public final class ExecutionTransactionStatus {
    @Nullable
    public String mnemonic;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutionTransactionStatus)) return false;
        return Intrinsics.areEqual(this.mnemonic, ((ExecutionTransactionStatus) o).mnemonic);
    }

    @Override
    public int hashCode() {
        return mnemonic != null ? mnemonic.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExecutionTransactionStatus(mnemonic=" + mnemonic + ")";
    }
}
