package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The cancellation attached to a QR payment detail: how it was cancelled (mnemonic such as
 * QR_CANCELLATION), the date, id and coupon of the cancelled payment and the card it was paid with.
 */
public final class PaymentCancellation {
    public InsuranceCompany2 cancellationType;
    public String qrCodePaymentDate;
    @Nullable
    public String qrCodePaymentId;
    @Nullable
    public String qrCodePaymentCoupon;
    public WalletCard walletCard;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentCancellation)) return false;
        PaymentCancellation that = (PaymentCancellation) other;
        return Intrinsics.areEqual(this.cancellationType, that.cancellationType)
                && Intrinsics.areEqual(this.qrCodePaymentDate, that.qrCodePaymentDate)
                && Intrinsics.areEqual(this.qrCodePaymentId, that.qrCodePaymentId)
                && Intrinsics.areEqual(this.qrCodePaymentCoupon, that.qrCodePaymentCoupon)
                && Intrinsics.areEqual(this.walletCard, that.walletCard);
    }

    @Override
    public int hashCode() {
        int result = this.cancellationType == null ? 0 : this.cancellationType.hashCode();
        result = result * 31 + (this.qrCodePaymentDate == null ? 0 : this.qrCodePaymentDate.hashCode());
        result = result * 31 + (this.qrCodePaymentId == null ? 0 : this.qrCodePaymentId.hashCode());
        result = result * 31 + (this.qrCodePaymentCoupon == null ? 0 : this.qrCodePaymentCoupon.hashCode());
        return result * 31 + (this.walletCard == null ? 0 : this.walletCard.hashCode());
    }
}
