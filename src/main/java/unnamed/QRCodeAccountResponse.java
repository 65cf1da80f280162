/*
 * Holds an optional QR code account, and its equality, hash code and string form depend only on
 * that one field.
 */
package unnamed;

import ar.bramevan.custom.accountDetail.data.QRCodeAccount;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QRCodeAccountResponse {

    @Nullable
    public QRCodeAccount qrCodeAccount;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QRCodeAccountResponse)) return false;
        QRCodeAccountResponse other = (QRCodeAccountResponse) obj;
        if (!Intrinsics.areEqual(this.qrCodeAccount, other.qrCodeAccount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null account hashes to 0, which matches equals, since equals treats two null accounts
        // as equal.
        return this.qrCodeAccount == null ? 0 : this.qrCodeAccount.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("QRCodeAccountResponse(qrCodeAccount=")
                .append(this.qrCodeAccount)
                .append(')').toString();
    }
}
