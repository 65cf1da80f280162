/*
 * Mutable holder for one QR payment's status, references, tip, totals, installment plan and
 * acquirer. The constructor fills thirteen fields (status through acquirer) and leaves the rest at
 * null, false or zero until assigned directly. toString, hashCode and equals all read exactly
 * those thirteen fields, so bukNumber, cardCvv, cardId, commerceName, identificationNumberAccount,
 * paymentAmount, paymentMethod and walletPaymentMethodType never affect equality, hashing or the
 * printed form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentInfo {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public String acquirer;
    public boolean authRequired;
    @NotNull
    public String bankReferenceNumber;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    @Nullable
    public String bukNumber;
    @Nullable
    public String cardCvv;
    @Nullable
    public String cardId;
    @Nullable
    public String commerceName;
    @Nullable
    public InstallmentPlan cuotaSeleccionada;
    @Nullable
    public String identificationNumberAccount;
    public int installments;
    public int installmentsPayments;
    @Nullable
    public String paymentAmount;
    @Nullable
    public PromotionalPrice paymentMethod;
    @NotNull
    public String paymentStatus;
    @NotNull
    public String qrCode;
    @NotNull
    public String referenceNumber;
    public int status;
    public double tipAmount;
    @NotNull
    public String tipType;
    public double totalAmount;
    @Nullable
    public WalletPaymentMethodType walletPaymentMethodType;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * The first argument n is stored as status. All six non-null String parameters are checked
     * before any field is written, so a null aborts construction with an exception naming that
     * parameter. cuotaSeleccionada may be null.
     */
    public QrPaymentInfo(final int n, @NotNull final String referenceNumber, @NotNull final String tipType, final double tipAmount, @NotNull final String paymentStatus, final double totalAmount, final int installments, final int installmentsPayments, @NotNull final String bankReferenceNumber, @NotNull final String qrCode, final boolean authRequired, @Nullable final InstallmentPlan cuotaSeleccionada, @NotNull final String acquirer) {
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(tipType, "tipType");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        Intrinsics.checkNotNullParameter(bankReferenceNumber, "bankReferenceNumber");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(acquirer, "acquirer");
        this.status = n;
        this.referenceNumber = referenceNumber;
        this.tipType = tipType;
        this.tipAmount = tipAmount;
        this.paymentStatus = paymentStatus;
        this.totalAmount = totalAmount;
        this.installments = installments;
        this.installmentsPayments = installmentsPayments;
        this.bankReferenceNumber = bankReferenceNumber;
        this.qrCode = qrCode;
        this.authRequired = authRequired;
        this.cuotaSeleccionada = cuotaSeleccionada;
        this.acquirer = acquirer;
    }

    @Override
    @NotNull
    public String toString() {
        // The chain stops after "acquirer=" and leaves the acquirer value and the closing
        // parenthesis to the call below.
        final StringBuilder append = CommonHelpers.newBuilder("QrPaymentInfo(status=").append(this.status).append(", referenceNumber=").append(this.referenceNumber).append(", tipType=").append(this.tipType).append(", tipAmount=").append(this.tipAmount).append(", paymentStatus=").append(this.paymentStatus).append(", totalAmount=").append(this.totalAmount).append(", installments=").append(this.installments).append(", installmentsPayments=").append(this.installmentsPayments).append(", bankReferenceNumber=").append(this.bankReferenceNumber).append(", qrCode=").append(this.qrCode).append(", authRequired=").append(this.authRequired).append(", cuotaSeleccionada=").append(this.cuotaSeleccionada).append(", acquirer=");
        return CommonHelpers.appendStringChar(append, this.acquirer, ')');
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, in
        // declaration order. For example, status 2 starts the value at 62 before referenceNumber
        // is folded in. The String fields go through the helper together with the running hash and
        // 31.
        int hash = this.status * 31;
        hash = CommonHelpers.accumulateHash(this.referenceNumber, hash, 31);
        hash = CommonHelpers.accumulateHash(this.tipType, hash, 31);
        // Double.hashCode is based on the bit pattern, which matches the Double.compare test in
        // equals.
        hash = (Double.hashCode(this.tipAmount) + hash) * 31;
        hash = CommonHelpers.accumulateHash(this.paymentStatus, hash, 31);
        // Folds totalAmount, installments and installmentsPayments into a single expression, each
        // followed by a multiplication by 31.
        hash = (((Double.hashCode(this.totalAmount) + hash) * 31 + this.installments) * 31 + this.installmentsPayments) * 31;
        hash = CommonHelpers.accumulateHash(this.bankReferenceNumber, hash, 31);
        hash = CommonHelpers.accumulateHash(this.qrCode, hash, 31);
        // The flag adds 1 when true and 0 when false.
        final int authRequired = this.authRequired ? 1 : 0;
        hash = (hash + authRequired) * 31;
        final InstallmentPlan cuotaSeleccionada = this.cuotaSeleccionada;
        // A null installment plan adds 0.
        hash = (hash + (cuotaSeleccionada == null ? 0 : cuotaSeleccionada.hashCode())) * 31;
        // acquirer is the last field. It is added without a final multiplication and without a
        // null check, so it relies on the constructor's non-null guarantee. A null assigned later
        // would throw NullPointerException here.
        return this.acquirer.hashCode() + hash;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        // The same reference is equal at once. null or any other type fails the instanceof test
        // and returns false.
        if (this != o) {
            if (!(o instanceof QrPaymentInfo)) {
                return false;
            }
            final QrPaymentInfo qrPaymentInfo = (QrPaymentInfo)o;
            // The check stops at the first differing field. Strings and the plan are compared with
            // null-safe areEqual. Doubles use Double.compare, so two NaN values count as equal
            // while 0.0 and -0.0 do not.
            if (this.status != qrPaymentInfo.status || !Intrinsics.areEqual(this.referenceNumber, qrPaymentInfo.referenceNumber) || !Intrinsics.areEqual(this.tipType, qrPaymentInfo.tipType) || Double.compare(this.tipAmount, qrPaymentInfo.tipAmount) != 0 || !Intrinsics.areEqual(this.paymentStatus, qrPaymentInfo.paymentStatus) || Double.compare(this.totalAmount, qrPaymentInfo.totalAmount) != 0 || this.installments != qrPaymentInfo.installments || this.installmentsPayments != qrPaymentInfo.installmentsPayments || !Intrinsics.areEqual(this.bankReferenceNumber, qrPaymentInfo.bankReferenceNumber) || !Intrinsics.areEqual(this.qrCode, qrPaymentInfo.qrCode) || this.authRequired != qrPaymentInfo.authRequired || !Intrinsics.areEqual(this.cuotaSeleccionada, qrPaymentInfo.cuotaSeleccionada) || !Intrinsics.areEqual(this.acquirer, qrPaymentInfo.acquirer)) {
                return false;
            }
        }
        return true;
    }
}
