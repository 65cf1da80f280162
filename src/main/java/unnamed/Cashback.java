/*
 * Mutable holder for an optional operation info list and an optional cashback detail, with equals,
 * hashCode and toString computed over both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Cashback {
    @Nullable
    public CashbackOperationInfoList cashbackOperationInfoList;
    @Nullable
    public CashbackDetailInfo cashbackDetail;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Cashback)) return false;
        Cashback that = (Cashback) other;
        // Intrinsics.areEqual treats two nulls as equal, so two Cashback objects with both fields
        // unset compare equal.
        if (!Intrinsics.areEqual(this.cashbackOperationInfoList, that.cashbackOperationInfoList)) return false;
        if (!Intrinsics.areEqual(this.cashbackDetail, that.cashbackDetail)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null field contributes 0, so with both fields null the hash is 0. With only
        // cashbackDetail set, the hash equals that field's hash, since 31 * 0 is 0. The fields are
        // public, so reassigning them changes the hash.
        result = 31 * result + (this.cashbackOperationInfoList != null ? this.cashbackOperationInfoList.hashCode() : 0);
        result = 31 * result + (this.cashbackDetail != null ? this.cashbackDetail.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Cashback(cashbackOperationInfoList=" +
                cashbackOperationInfoList +
                ", cashbackDetail=" +
                cashbackDetail +
                ')';
    }
}
