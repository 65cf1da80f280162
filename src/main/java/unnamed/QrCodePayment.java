/*
 * Record of a QR code payment exchanged through Gson, with each field mapped to the JSON key of
 * the same name. The constructor rejects null for every reference field except walletCard,
 * paymentReferenceNumber and dateFrom. The constructor, equals, hashCode and toString all walk the
 * sixteen fields in the same order, so adding a field means updating all four. referenceNumber,
 * paymentBankReferenceNumber and walletCard are non-final and must not be reassigned while the
 * object is a hash key.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodePayment {

    /**
     * Shared instance of the empty Companion class; it holds no state.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @SerializedName("account")
    @NotNull
    public final AccountsModel account;

    /**
     * Stored as a plain double, so a JSON number maps straight in and this class applies no
     * rounding or currency scaling.
     */
    @SerializedName("amount")
    public final double amount;

    @SerializedName("commerce")
    @NotNull
    public final Commerce2 commerce;

    @SerializedName("currency")
    @NotNull
    public final Currency2 currency;

    /**
     * Nullable and kept as raw text; this class does no date parsing.
     */
    @SerializedName("dateFrom")
    @Nullable
    public final String dateFrom;

    @SerializedName("installments")
    @NotNull
    public final String installments;

    @SerializedName("installmentsPayment")
    @NotNull
    public final String installmentsPayment;

    /**
     * Non-final, like referenceNumber and walletCard, so it can be reassigned after construction,
     * which changes the results of equals and hashCode.
     */
    @SerializedName("paymentBankReferenceNumber")
    @NotNull
    public String paymentBankReferenceNumber;

    @SerializedName("paymentReferenceNumber")
    @Nullable
    public final String paymentReferenceNumber;

    @SerializedName("qrCodePaymentId")
    @NotNull
    public final String qrCodePaymentId;

    @SerializedName("qrPaymentOperationType")
    @NotNull
    public final QrPaymentOperationType qrPaymentOperationType;

    @SerializedName("qrPaymentStatus")
    @NotNull
    public final QrPaymentStatus qrPaymentStatus;

    @SerializedName("referenceNumber")
    @NotNull
    public String referenceNumber;

    @SerializedName("tipAmount")
    public final double tipAmount;

    @SerializedName("tipType")
    @NotNull
    public final String tipType;

    @SerializedName("walletCard")
    @Nullable
    public WalletCard walletCard;

    /**
     * Has no members; it is created once, with a null marker, by the static field above.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Parameter order is amount, installmentsPayment, qrPaymentStatus, tipType, walletCard,
     * account, installments, referenceNumber, tipAmount, paymentBankReferenceNumber, currency,
     * qrCodePaymentId, commerce and qrPaymentOperationType, followed by the two trailing strings.
     * Both doubles are easy to swap, because amount comes first and tipAmount ninth. walletCard and
     * the two trailing strings are the only stored reference arguments that may be null.
     */
    public QrCodePayment(double paymentAmount, String installmentsPayment, QrPaymentStatus qrPaymentStatus, String tipType, WalletCard walletCard, AccountsModel accountVar, String installmentsValue, String referenceNumber, double tipValue, String paymentBankReferenceNumber, Currency2 currency, String qrCodePaymentId, Commerce2 commerce, QrPaymentOperationType qrPaymentOperationType, String paymentReferenceNumber, String dateFrom) {
        // These checks run before any field is assigned, so a null checked argument throws before
        // a partly built object exists. The reported names are field names, e.g. a null accountVar
        // is reported as "account".
        Intrinsics.checkNotNullParameter(installmentsPayment, "installmentsPayment");
        Intrinsics.checkNotNullParameter(qrPaymentStatus, "qrPaymentStatus");
        Intrinsics.checkNotNullParameter(tipType, "tipType");
        Intrinsics.checkNotNullParameter(accountVar, "account");
        Intrinsics.checkNotNullParameter(installmentsValue, "installments");
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(paymentBankReferenceNumber, "paymentBankReferenceNumber");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(qrCodePaymentId, "qrCodePaymentId");
        Intrinsics.checkNotNullParameter(commerce, "commerce");
        Intrinsics.checkNotNullParameter(qrPaymentOperationType, "qrPaymentOperationType");
        this.amount = paymentAmount;
        this.installmentsPayment = installmentsPayment;
        this.qrPaymentStatus = qrPaymentStatus;
        this.tipType = tipType;
        this.walletCard = walletCard;
        this.account = accountVar;
        this.installments = installmentsValue;
        this.referenceNumber = referenceNumber;
        this.tipAmount = tipValue;
        this.paymentBankReferenceNumber = paymentBankReferenceNumber;
        this.currency = currency;
        this.qrCodePaymentId = qrCodePaymentId;
        this.commerce = commerce;
        this.qrPaymentOperationType = qrPaymentOperationType;
        // the last two arguments are stored as given; either may be null
        this.paymentReferenceNumber = paymentReferenceNumber;
        this.dateFrom = dateFrom;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrCodePayment)) {
            return false;
        }
        QrCodePayment qrCodePayment = (QrCodePayment) other;
        // The doubles are boxed, so the comparison follows Double.equals: NaN equals NaN, while
        // 0.0 and -0.0 differ. This keeps equals consistent with Double.hashCode in hashCode.
        if (!Intrinsics.areEqual((Object) this.amount, (Object) qrCodePayment.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installmentsPayment, qrCodePayment.installmentsPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPaymentStatus, qrCodePayment.qrPaymentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tipType, qrCodePayment.tipType)) {
            return false;
        }
        // walletCard may be null; areEqual treats two nulls as equal and a null against a non-null
        // as different.
        if (!Intrinsics.areEqual(this.walletCard, qrCodePayment.walletCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, qrCodePayment.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installments, qrCodePayment.installments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceNumber, qrCodePayment.referenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tipAmount, (Object) qrCodePayment.tipAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentBankReferenceNumber, qrCodePayment.paymentBankReferenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, qrCodePayment.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCodePaymentId, qrCodePayment.qrCodePaymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerce, qrCodePayment.commerce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPaymentOperationType, qrCodePayment.qrPaymentOperationType)) {
            return false;
        }
        // Either of the last two fields may be null; two nulls compare as equal.
        if (!Intrinsics.areEqual(this.paymentReferenceNumber, qrCodePayment.paymentReferenceNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.dateFrom, qrCodePayment.dateFrom);
    }

    /**
     * A 31-multiplier fold over all sixteen fields in constructor order, split across several
     * locals. The nullable fields add 0 when null, while every other reference field has hashCode
     * called on it directly.
     */
    @Override
    public int hashCode() {
        // Covers amount through installments and leaves the sum already multiplied by 31, ready
        // for referenceNumber. Example: if amount's hash is a and every other term here is zero,
        // the result is a times 31 to the seventh power, with int overflow wrapping.
        int iHashCode = ((((((((((((Double.hashCode(this.amount) * 31) + this.installmentsPayment.hashCode()) * 31) + this.qrPaymentStatus.hashCode()) * 31) + this.tipType.hashCode()) * 31) + (this.walletCard == null ? 0 : this.walletCard.hashCode())) * 31) + this.account.hashCode()) * 31) + this.installments.hashCode()) * 31;
        // Folds in referenceNumber, tipAmount, paymentBankReferenceNumber, currency and
        // qrCodePaymentId, with the string fields mixed by CommonHelpers.hashTimes using 31 as its
        // multiplier argument.
        int iHashCode1 = CommonHelpers.hashTimes(this.qrCodePaymentId, (this.currency.hashCode() + CommonHelpers.hashTimes(this.paymentBankReferenceNumber, (Double.hashCode(this.tipAmount) + CommonHelpers.hashTimes(this.referenceNumber, iHashCode, 31)) * 31, 31)) * 31, 31);
        // Adds commerce, qrPaymentOperationType and the nullable paymentReferenceNumber, which
        // counts as 0 when null.
        int iHashCode2 = (((((this.commerce.hashCode() + iHashCode1) * 31) + this.qrPaymentOperationType.hashCode()) * 31) + (this.paymentReferenceNumber == null ? 0 : this.paymentReferenceNumber.hashCode())) * 31;
        // dateFrom is added last, with no further multiply; null counts as 0.
        return iHashCode2 + (this.dateFrom != null ? this.dateFrom.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists the fields as name=value pairs in constructor order. A null walletCard or
        // paymentReferenceNumber prints as "null". The doubles use Java's double text, so an
        // amount of 12000000.0 prints as 1.2E7 and 1500.0 prints as 1500.0.
        StringBuilder builder = CommonHelpers.startBuilder("QrCodePayment(amount=");
        builder.append(this.amount);
        builder.append(", installmentsPayment=");
        builder.append(this.installmentsPayment);
        builder.append(", qrPaymentStatus=");
        builder.append(this.qrPaymentStatus);
        builder.append(", tipType=");
        builder.append(this.tipType);
        builder.append(", walletCard=");
        builder.append(this.walletCard);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(", installments=");
        builder.append(this.installments);
        builder.append(", referenceNumber=");
        builder.append(this.referenceNumber);
        builder.append(", tipAmount=");
        builder.append(this.tipAmount);
        builder.append(", paymentBankReferenceNumber=");
        builder.append(this.paymentBankReferenceNumber);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", qrCodePaymentId=");
        builder.append(this.qrCodePaymentId);
        builder.append(", commerce=");
        builder.append(this.commerce);
        builder.append(", qrPaymentOperationType=");
        builder.append(this.qrPaymentOperationType);
        builder.append(", paymentReferenceNumber=");
        builder.append(this.paymentReferenceNumber);
        builder.append(", dateFrom=");
        // dateFrom and the closing parenthesis are appended by
        // CommonHelpers.appendStringCharAndGet, which also returns the finished string.
        return CommonHelpers.appendStringCharAndGet(builder, this.dateFrom, ')');
    }
}
