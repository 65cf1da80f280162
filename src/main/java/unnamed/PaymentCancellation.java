package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The cancellation attached to a QR payment detail: how it was cancelled (mnemonic such as
 * QR_CANCELLATION), the date of the cancelled payment and the card it was paid with.
 */
public final class PaymentCancellation {
    @Nullable
    public InsuranceCompany2 cancellationType;
    @Nullable
    public String qrCodePaymentDate;
    @Nullable
    public WalletCard walletCard;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentCancellation)) return false;
        PaymentCancellation that = (PaymentCancellation) other;
        return Intrinsics.areEqual(this.cancellationType, that.cancellationType)
                && Intrinsics.areEqual(this.qrCodePaymentDate, that.qrCodePaymentDate)
                && Intrinsics.areEqual(this.walletCard, that.walletCard);
    }

    @Override
    public int hashCode() {
        int result = this.cancellationType == null ? 0 : this.cancellationType.hashCode();
        result = result * 31 + (this.qrCodePaymentDate == null ? 0 : this.qrCodePaymentDate.hashCode());
        return result * 31 + (this.walletCard == null ? 0 : this.walletCard.hashCode());
    }
}
