/*
 * Immutable value object for a QR payment made of seven fields. The constructor null-checks every
 * object field except cancellationDetails, and equals, hashCode and toString each cover all seven
 * fields in declaration order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QRPaymentDetail {
   /**
    * Shared Companion instance; the nested class has nothing beyond its private constructor.
    */
   @NotNull
   public static final QRPaymentDetail.Companion Companion = new QRPaymentDetail.Companion();
   @NotNull
   public final PaymentAccount account;
   @NotNull
   public final GenericDetail generic;
   /**
    * Gson maps this field to the JSON key paymentCancellation; it is the only field allowed to be
    * null.
    */
   @SerializedName("paymentCancellation")
   @Nullable
   public final PaymentCancellation cancellationDetails;
   @NotNull
   public final QrCodePayment qrCodePayment;
   /**
    * Mapped to the JSON key status_code; it is compared and hashed by its plain int value.
    */
   @SerializedName("status_code")
   public final int statusCode;
   @NotNull
   public final WalletCard2 walletCard;
   @NotNull
   public final WalletPaymentMethodType walletPaymentMethodType;

   public QRPaymentDetail(@NotNull PaymentAccount account, @NotNull GenericDetail generic, @Nullable PaymentCancellation cancellationDetails, @NotNull QrCodePayment qrCodePayment, int statusCode, @NotNull WalletCard2 walletCard, @NotNull WalletPaymentMethodType walletPaymentMethodType) {
      // A null argument fails here, before any field is assigned, so no instance built through
      // this constructor holds null in these five fields.
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(generic, "generic");
      Intrinsics.checkNotNullParameter(qrCodePayment, "qrCodePayment");
      Intrinsics.checkNotNullParameter(walletCard, "walletCard");
      Intrinsics.checkNotNullParameter(walletPaymentMethodType, "walletPaymentMethodType");
      this.account = account;
      this.generic = generic;
      this.cancellationDetails = cancellationDetails;
      this.qrCodePayment = qrCodePayment;
      this.statusCode = statusCode;
      this.walletCard = walletCard;
      this.walletPaymentMethodType = walletPaymentMethodType;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QRPaymentDetail)) {
         return false;
      } else {
         QRPaymentDetail that = (QRPaymentDetail)other;
         // Fields are compared in declaration order and the first mismatch returns false; the
         // null-tolerant comparison makes two null cancellationDetails equal.
         if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
         } else if (!Intrinsics.areEqual(this.generic, that.generic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cancellationDetails, that.cancellationDetails)) {
            return false;
         } else if (!Intrinsics.areEqual(this.qrCodePayment, that.qrCodePayment)) {
            return false;
         } else if (this.statusCode != that.statusCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.walletCard, that.walletCard)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.walletPaymentMethodType, that.walletPaymentMethodType);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.account.hashCode();
      int genericHash = this.generic.hashCode();
      // A null cancellationDetails contributes 0 instead of calling hashCode on it.
      int cancellationHash = 0;
      if (this.cancellationDetails != null) {
         cancellationHash = this.cancellationDetails.hashCode();
      }

      // Each later field folds in as result * 31 + hash. For example, with account hash 1, generic
      // hash 2 and a null cancellation, this gives 1*31+2 = 33, then 33*31+0 = 1023. Overflow
      // wraps silently.
      result = (((((result * 31 + genericHash) * 31 + cancellationHash) * 31 + this.qrCodePayment.hashCode()) * 31 + this.statusCode) * 31 + this.walletCard.hashCode()) * 31 + this.walletPaymentMethodType.hashCode();
      return result;
   }

   @Override
   @NotNull
   public String toString() {
      return "QRPaymentDetail(account=" + this.account + ", generic=" + this.generic + ", cancellationDetails=" + this.cancellationDetails + ", qrCodePayment=" + this.qrCodePayment + ", statusCode=" + this.statusCode + ", walletCard=" + this.walletCard + ", walletPaymentMethodType=" + this.walletPaymentMethodType + ')';
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
