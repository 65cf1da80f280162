/*
 * Holds one feed entry's optional parts and derives its icon and description text from the
 * operation mnemonic in feedOperationText. Both getFeedIcon and getFeedDescription first compare
 * that mnemonic with PaymentType constant names, then read the matching status: the QR payment
 * status for payments and the transfer status for transfers. All fields are public, mutable and
 * nullable, so each derived value guards every step of its field chains. Equality, hashing and
 * toString cover all eleven fields.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;

import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedData2 {
    @Nullable
    public String acquirerName;
    @Nullable
    public String eventDate;
    @Nullable
    public InsuranceCompany2 feedOperationText;
    @Nullable
    public SingularTransaction2 singularTransaction;
    @Nullable
    public SingularPaymentWithTransfer singularPaymentWithTransfer;
    @Nullable
    public TransferStatus virtualWalletTransfer;
    @Nullable
    public InsuranceCompany2 feedCategory;
    @Nullable
    public QrCodePayment2 qrCodePayment;
    @Nullable
    public Cashback cashback;
    @Nullable
    public WalletCard3 walletCard;
    @Nullable
    public WalletCoupon2 walletCoupon;

    /**
     * Picks a drawable by mnemonic: cancellation and any unmatched mnemonic give the info icon,
     * cashback its own success icon, and a received transfer the success icon; payments and sent
     * transfers depend on their status.
     */
    public int getFeedIcon() {
        // A null feedOperationText yields a null mnemonic, which Objects.equals matches with no
        // constant name, so control falls through to the final info icon.
        String mnemonic = this.feedOperationText != null ? this.feedOperationText.mnemonic : null;
        if (Objects.equals(mnemonic, PaymentType.CANCELLATION.name())) {
            return R.drawable.ic_info_feed_detail;
        }
        // Both payment kinds read only the QR payment status; for example, status APPROVED gives
        // the success icon and REJECTED the error icon.
        if (Objects.equals(mnemonic, PaymentType.PAYMENT_WITH_TRANSFER.name())
                || Objects.equals(mnemonic, PaymentType.PAYMENT.name())) {
            String paymentStatus = null;
            QrCodePayment2 qrCodePayment = this.qrCodePayment;
            if (qrCodePayment != null && qrCodePayment.qrPaymentStatus != null) {
                paymentStatus = qrCodePayment.qrPaymentStatus.mnemonic;
            }
            if (Objects.equals(paymentStatus, "APPROVED")) {
                return R.drawable.ic_feed_exito;
            }
            if (Objects.equals(paymentStatus, "REJECTED")) {
                return R.drawable.ic_feed_error;
            }
            // Any other status, or a missing QR payment or status, shows the warning icon.
            return R.drawable.ic_warning_feed_detail;
        }
        if (Objects.equals(mnemonic, PaymentType.TRANSFER_RECEIVE.name())) {
            return R.drawable.ic_feed_exito;
        }
        if (Objects.equals(mnemonic, PaymentType.TRANSFER_SEND.name())) {
            String transferStatus = null;
            TransferStatus virtualWalletTransfer = this.virtualWalletTransfer;
            if (virtualWalletTransfer != null && virtualWalletTransfer.transferStatus != null) {
                transferStatus = virtualWalletTransfer.transferStatus.mnemonic;
            }
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (transferStatus != null) {
                switch (transferStatus) {
                    case "APPROVED":
                        return R.drawable.ic_feed_exito;
                    case "REJECTED":
                    // Three failure spellings share the error icon, so REJECTED, FAIL and FAILED
                    // all show the same result.
                    case "FAIL":
                    case "FAILED":
                        return R.drawable.ic_feed_error;
                    default:
                        break;
                }
            }
            // Reached for an unrecognised status, which leaves the switch through default, or when
            // transfer data or its status is missing.
            return R.drawable.ic_warning_feed_detail;
        }
        if (Objects.equals(mnemonic, PaymentType.CASHBACK.name())) {
            return R.drawable.ic_feed_exito_cashback;
        }
        return R.drawable.ic_info_feed_detail;
    }

    /**
     * Compares the operation mnemonic with the constant's name, so a null feedOperationText or
     * mnemonic gives false; typeOperation must be non-null because name() is called on it.
     */
    public final boolean isOfType(@NotNull PaymentType typeOperation) {
        InsuranceCompany2 feedOperationText = this.feedOperationText;
        return Objects.equals(feedOperationText != null ? feedOperationText.mnemonic : null, typeOperation.name());
    }

    /**
     * Builds display text by mnemonic; any mnemonic not handled below, including null and
     * CASHBACK, returns the empty string, never null.
     */
    @NotNull
    public String getFeedDescription() {
        String mnemonic = this.feedOperationText != null ? this.feedOperationText.mnemonic : null;
        String description = "";
        // For both transfer directions an APPROVED transfer shows the operation's long
        // description, while any other status, including none, shows the transfer status's own
        // short description.
        if (Objects.equals(mnemonic, PaymentType.TRANSFER_RECEIVE.name())
                || Objects.equals(mnemonic, PaymentType.TRANSFER_SEND.name())) {
            String status = null;
            TransferStatus virtualWalletTransfer = this.virtualWalletTransfer;
            if (virtualWalletTransfer != null && virtualWalletTransfer.transferStatus != null) {
                status = virtualWalletTransfer.transferStatus.mnemonic;
            }
            String text;
            if (Objects.equals(status, "APPROVED")) {
                InsuranceCompany2 feedOperationText = this.feedOperationText;
                text = feedOperationText != null ? feedOperationText.longDesc : null;
            } else {
                TransferStatus transfer = this.virtualWalletTransfer;
                text = transfer != null && transfer.transferStatus != null ? transfer.transferStatus.shortDesc : null;
            }
            // A missing text keeps the empty default instead of returning null.
            if (text != null) {
                description = text;
            }
        } else if (Objects.equals(mnemonic, PaymentType.CANCELLATION.name())) {
            StringBuilder builder = new StringBuilder("Pago ");
            InsuranceCompany2 feedOperationText = this.feedOperationText;
            String shortDesc = feedOperationText != null ? feedOperationText.shortDesc : null;
            // Falls back to cancelado when no short description exists; for example, shortDesc
            // Anulado gives Pago anulado. Locale.ROOT keeps the lowercasing the same on every
            // device locale.
            String status = shortDesc != null ? shortDesc.toLowerCase(Locale.ROOT) : "cancelado";
            description = builder.append(status).toString();
        } else if (Objects.equals(mnemonic, PaymentType.PAYMENT_WITH_TRANSFER.name())
                || Objects.equals(mnemonic, PaymentType.PAYMENT.name())) {
            StringBuilder builder = new StringBuilder("Pago ");
            // Unlike cancellation there is no fallback word, so a missing QR status or short
            // description yields just Pago followed by a trailing space.
            String status = "";
            QrCodePayment2 qrCodePayment = this.qrCodePayment;
            if (qrCodePayment != null && qrCodePayment.qrPaymentStatus != null) {
                String shortDesc = qrCodePayment.qrPaymentStatus.shortDesc;
                if (shortDesc != null) {
                    status = shortDesc.toLowerCase(Locale.ROOT);
                }
            }
            description = builder.append(status).toString();
        }
        return description;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedData2)) {
            return false;
        }
        FeedData2 other = (FeedData2) o;
        // Compares all eleven fields with Objects.equals, so two nulls count as equal and nested
        // types decide through their own equals.
        return Objects.equals(acquirerName, other.acquirerName)
                && Objects.equals(eventDate, other.eventDate)
                && Objects.equals(feedOperationText, other.feedOperationText)
                && Objects.equals(singularTransaction, other.singularTransaction)
                && Objects.equals(singularPaymentWithTransfer, other.singularPaymentWithTransfer)
                && Objects.equals(virtualWalletTransfer, other.virtualWalletTransfer)
                && Objects.equals(feedCategory, other.feedCategory)
                && Objects.equals(qrCodePayment, other.qrCodePayment)
                && Objects.equals(cashback, other.cashback)
                && Objects.equals(walletCard, other.walletCard)
                && Objects.equals(walletCoupon, other.walletCoupon);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in the same order as equals with multiplier 31, null counting as
        // 0, so equal objects get equal hashes.
        int result = acquirerName == null ? 0 : acquirerName.hashCode();
        result = result * 31 + (eventDate == null ? 0 : eventDate.hashCode());
        result = result * 31 + (feedOperationText == null ? 0 : feedOperationText.hashCode());
        result = result * 31 + (singularTransaction == null ? 0 : singularTransaction.hashCode());
        result = result * 31 + (singularPaymentWithTransfer == null ? 0 : singularPaymentWithTransfer.hashCode());
        result = result * 31 + (virtualWalletTransfer == null ? 0 : virtualWalletTransfer.hashCode());
        result = result * 31 + (feedCategory == null ? 0 : feedCategory.hashCode());
        result = result * 31 + (qrCodePayment == null ? 0 : qrCodePayment.hashCode());
        result = result * 31 + (cashback == null ? 0 : cashback.hashCode());
        result = result * 31 + (walletCard == null ? 0 : walletCard.hashCode());
        result = result * 31 + (walletCoupon == null ? 0 : walletCoupon.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The label reads FeedData without the 2 suffix, and each nested value prints through its
        // own toString.
        return new StringBuilder("FeedData(acquirerName=").append(acquirerName).append(", eventDate=").append(eventDate)
                .append(", feedOperationText=").append(feedOperationText).append(", singularTransaction=")
                .append(singularTransaction).append(", singularPaymentWithTransfer=")
                .append(singularPaymentWithTransfer).append(", virtualWalletTransfer=").append(virtualWalletTransfer)
                .append(", feedCategory=").append(feedCategory).append(", qrCodePayment=").append(qrCodePayment)
                .append(", cashback=").append(cashback).append(", walletCard=").append(walletCard)
                .append(", walletCoupon=").append(walletCoupon).append(')').toString();
    }
}
