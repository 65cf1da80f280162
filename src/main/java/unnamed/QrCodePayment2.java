package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder whose fields are all nullable. equals, hashCode and toString each list all nine
 * fields, so a new field must be added to all three.
 */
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

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QrCodePayment2)) {
            return false;
        }
        QrCodePayment2 other2 = (QrCodePayment2) object;
        // Every field must match for equality. Fields are checked in the same order hashCode
        // combines them.
        if (!Intrinsics.areEqual(this.paymentBankReferenceNumber, other2.paymentBankReferenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCodePaymentId, other2.qrCodePaymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installmentsAmount, other2.installmentsAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plan, other2.plan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, other2.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operationDate, other2.operationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPaymentStatus, other2.qrPaymentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceNumber, other2.referenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerce, other2.commerce)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.paymentBankReferenceNumber;
        // Reused at the end to hold the commerce hash. It starts at 0, so a null commerce adds
        // nothing.
        int paymentBankReferenceNumber = 0;
        // Each step is (running + fieldHash) * 31, and a null field counts as 0. With every field
        // null the result is 0.
        int paymentBankReferenceNumber2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.qrCodePaymentId;
        int qrCodePaymentId2 = ((paymentBankReferenceNumber2 + (str2 == null ? 0 : str2.hashCode())) * 31) ;
        Integer num = this.installmentsAmount;
        int installmentsAmount2 = (qrCodePaymentId2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.plan;
        int plan2 = ((installmentsAmount2 + (str3 == null ? 0 : str3.hashCode())) * 31) ;
        Double d = this.amount;
        int amount2 = (plan2 + (d == null ? 0 : d.hashCode())) * 31;
        String str4 = this.operationDate;
        int operationDate2 = ((amount2 + (str4 == null ? 0 : str4.hashCode())) * 31) ;
        InsuranceCompany2 qrPaymentStatus2 = this.qrPaymentStatus;
        int qrPaymentStatus3 = (operationDate2 + (qrPaymentStatus2 == null ? 0 : qrPaymentStatus2.hashCode())) * 31;
        String str5 = this.referenceNumber;
        int referenceNumber2 = ((qrPaymentStatus3 + (str5 == null ? 0 : str5.hashCode())) * 31) ;
        Commerce2 commerce2 = this.commerce;
        if (commerce2 != null) {
            paymentBankReferenceNumber = commerce2.hashCode();
        }
        // The last field is added without a final multiply by 31.
        return referenceNumber2 + paymentBankReferenceNumber;
    }

    @Override
    @NotNull
    public String toString() {
        // The output is labelled "QrCodePayment", and null fields print as "null".
        return CommonHelpers.newBuilderWithString("QrCodePayment(paymentBankReferenceNumber=").append(this.paymentBankReferenceNumber).toString() + ", qrCodePaymentId=" + this.qrCodePaymentId + ", installmentsAmount=" + this.installmentsAmount + ", plan=" + this.plan + ", amount=" + this.amount + ", operationDate=" + this.operationDate + ", qrPaymentStatus=" + this.qrPaymentStatus + ", referenceNumber=" + this.referenceNumber + ", commerce=" + this.commerce + ')';
    }
}
