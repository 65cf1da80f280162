/*
 * Wraps a single cashback operation info value and gives it value semantics: equality, hash code
 * and string form all come from that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashbackOperationInfoList {
    @NotNull public CashbackOperationInfo cashbackOperationInfo;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CashbackOperationInfoList)) {
            return false;
        } else {
            CashbackOperationInfoList that = (CashbackOperationInfoList)other;
            // Intrinsics.areEqual tolerates null, so two holders whose fields are both null
            // compare equal.
            return Intrinsics.areEqual(this.cashbackOperationInfo, that.cashbackOperationInfo) ? true : false;
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the field directly, so an unset field throws NullPointerException here
        // while equals does not.
        return this.cashbackOperationInfo.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CashbackOperationInfoList(cashbackOperationInfo=");
        builder.append(this.cashbackOperationInfo);
        builder.append(')');
        return builder.toString();
    }
}
