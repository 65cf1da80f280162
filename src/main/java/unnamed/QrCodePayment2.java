/*
 * Value object for a QR code payment with nine nullable fields. equals, hashCode and toString all
 * cover the same nine fields in the same order, so equal objects hash alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodePayment2 {
    @Nullable
    public Double amount;
    @Nullable
    public Commerce2 commerce;
    @Nullable
    public Integer installmentsAmount;
    @Nullable
    public String operationDate;
    @Nullable
    public String paymentBankReferenceNumber;
    @Nullable
    public String plan;
    @Nullable
    public String qrCodePaymentId;
    @Nullable
    public InsuranceCompany2 qrPaymentStatus;

    @Nullable
    public String referenceNumber;

    /**
     * Compares each field with null-safe equals. Two nulls match, and a null never matches a
     * value. Because amount is a boxed Double, NaN equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QrCodePayment2)) {
            return false;
        }
        QrCodePayment2 that = (QrCodePayment2) object;
        if (!Intrinsics.areEqual(this.paymentBankReferenceNumber, that.paymentBankReferenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCodePaymentId, that.qrCodePaymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installmentsAmount, that.installmentsAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plan, that.plan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operationDate, that.operationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPaymentStatus, that.qrPaymentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceNumber, that.referenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerce, that.commerce)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes with the multiply-by-31 scheme, counting each null as 0, with int overflow wrapping.
     * If every field is null the result is 0. If only commerce is set, the result is commerce's
     * hash h. If only paymentBankReferenceNumber is set with hash a, it is multiplied by 31 eight
     * times, giving a·31^8.
     */
    @Override
    public int hashCode() {
        String bankReference = this.paymentBankReferenceNumber;
        // Holds the commerce hash, set at the end. It starts at 0, so a null commerce adds
        // nothing.
        int commerceHash = 0;
        int paymentBankReferenceNumber2 = (bankReference == null ? 0 : bankReference.hashCode()) * 31;
        String paymentId = this.qrCodePaymentId;
        int qrCodePaymentId2 = ((paymentBankReferenceNumber2 + (paymentId == null ? 0 : paymentId.hashCode())) * 31) ;
        Integer installments = this.installmentsAmount;
        int installmentsAmount2 = (qrCodePaymentId2 + (installments == null ? 0 : installments.hashCode())) * 31;
        String planValue = this.plan;
        int plan2 = ((installmentsAmount2 + (planValue == null ? 0 : planValue.hashCode())) * 31) ;
        Double amountValue = this.amount;
        int amount2 = (plan2 + (amountValue == null ? 0 : amountValue.hashCode())) * 31;
        String date = this.operationDate;
        int operationDate2 = ((amount2 + (date == null ? 0 : date.hashCode())) * 31) ;
        InsuranceCompany2 status = this.qrPaymentStatus;
        int qrPaymentStatus3 = (operationDate2 + (status == null ? 0 : status.hashCode())) * 31;
        String reference = this.referenceNumber;
        int referenceNumber2 = ((qrPaymentStatus3 + (reference == null ? 0 : reference.hashCode())) * 31) ;
        Commerce2 commerceValue = this.commerce;
        if (commerceValue != null) {
            commerceHash = commerceValue.hashCode();
        }
        // commerce is added last without a multiply, so it is the lowest term of the sum.
        return referenceNumber2 + commerceHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Null fields print as the word null. The label reads QrCodePayment, without the 2.
        return CommonHelpers.newBuilderWithString("QrCodePayment(paymentBankReferenceNumber=").append(this.paymentBankReferenceNumber).toString() + ", qrCodePaymentId=" + this.qrCodePaymentId + ", installmentsAmount=" + this.installmentsAmount + ", plan=" + this.plan + ", amount=" + this.amount + ", operationDate=" + this.operationDate + ", qrPaymentStatus=" + this.qrPaymentStatus + ", referenceNumber=" + this.referenceNumber + ", commerce=" + this.commerce + ')';
    }
}
