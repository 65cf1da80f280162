/*
 * Holds one transaction number, and its equality, hash code and string form all depend only on
 * that field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DataExecutionTransaction3 {

    @NotNull
    public String transactionNumber;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataExecutionTransaction3)) return false;
        DataExecutionTransaction3 other = (DataExecutionTransaction3) obj;
        if (!Intrinsics.areEqual(this.transactionNumber, other.transactionNumber)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This requires transactionNumber to be set: the field has no initializer, so calling
        // hashCode on a fresh instance throws NullPointerException.
        return this.transactionNumber.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("DataExecutionTransaction(transactionNumber="), this.transactionNumber, ')');
    }
}
