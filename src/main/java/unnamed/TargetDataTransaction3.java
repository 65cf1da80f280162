/*
 * A value wrapper around a single DataExecutionTransaction4; equality, hashing and text form all
 * come from that one field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TargetDataTransaction3 {
    @NotNull
    public DataExecutionTransaction4 dataExecutionTransaction;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TargetDataTransaction3)) {
            return false;
        }
        TargetDataTransaction3 other = (TargetDataTransaction3) o;
        return Intrinsics.areEqual(dataExecutionTransaction, other.dataExecutionTransaction);
    }

    @Override
    public int hashCode() {
        // Calls the field directly, so the field must be set before hashing, while equals accepts
        // null through areEqual.
        return dataExecutionTransaction.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The label leaves the 3 out of the class name.
        return "TargetDataTransaction(dataExecutionTransaction=" + dataExecutionTransaction + ')';
    }
}
