/*
 * Value class over three transfer fields, with field-wise equals, hashCode and toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualWalletTransfer2 {

    @NotNull
    public PullSourceDataTransaction pullSourceDataTransaction;

    @NotNull
    public String sTransferId;

    @NotNull
    public SingularTransaction singularTransaction;

    /**
     * Intrinsics.areEqual tolerates nulls, so two instances whose fields are all unset compare
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof VirtualWalletTransfer2)) return false;

        VirtualWalletTransfer2 that = (VirtualWalletTransfer2) o;

        if (!Intrinsics.areEqual(pullSourceDataTransaction, that.pullSourceDataTransaction)) return false;
        if (!Intrinsics.areEqual(sTransferId, that.sTransferId)) return false;
        if (!Intrinsics.areEqual(singularTransaction, that.singularTransaction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each field directly, so all three must be set. With field hashes 1, 2
        // and 3, the result is (1*31+2)*31+3 = 1026.
        int result = pullSourceDataTransaction.hashCode();
        result = 31 * result + sTransferId.hashCode();
        result = 31 * result + singularTransaction.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "VirtualWalletTransfer(pullSourceDataTransaction=" + pullSourceDataTransaction + ", sTransferId=" + sTransferId + ", singularTransaction=" + singularTransaction + ')';
    }
}
