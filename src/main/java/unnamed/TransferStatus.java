package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The transfer of a wallet feed entry as the feed answer carries it: its status (mnemonic such
 * as APPROVED, with short and long texts) and the transaction with its amount.
 */
public final class TransferStatus {
    @Nullable
    public InsuranceCompany2 transferStatus;
    @Nullable
    public SingularTransaction2 singularTransaction;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TransferStatus)) return false;
        TransferStatus that = (TransferStatus) other;
        return Intrinsics.areEqual(this.transferStatus, that.transferStatus)
                && Intrinsics.areEqual(this.singularTransaction, that.singularTransaction);
    }

    @Override
    public int hashCode() {
        int result = this.transferStatus == null ? 0 : this.transferStatus.hashCode();
        return result * 31 + (this.singularTransaction == null ? 0 : this.singularTransaction.hashCode());
    }

    @Override
    public String toString() {
        return "VirtualWalletTransfer(transferStatus=" + this.transferStatus + ", singularTransaction=" + this.singularTransaction + ')';
    }
}
