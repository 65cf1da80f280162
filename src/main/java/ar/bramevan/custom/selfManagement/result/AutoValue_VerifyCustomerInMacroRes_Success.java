/*
 * Parcelable form of the verify-customer-in-macro success result: seven strings plus optional
 * Customer and BankSegment objects. writeToParcel writes the strings in constructor order and then
 * both objects. CREATOR's createFromParcel reads them back in that exact order and passes them
 * positionally to the constructor, so adding or moving a field means changing the constructor, the
 * writer and the reader together.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;

public final class AutoValue_VerifyCustomerInMacroRes_Success extends $AutoValue_VerifyCustomerInMacroRes_Success {

  public static final Creator<AutoValue_VerifyCustomerInMacroRes_Success> CREATOR =
      new Creator<AutoValue_VerifyCustomerInMacroRes_Success>() {
        @Override
        public AutoValue_VerifyCustomerInMacroRes_Success createFromParcel(Parcel in) {
          // Seven readString calls fill entityBV through genericPath, then two readParcelable
          // calls using the Success class loader fill customer and bankSegment.
          return new AutoValue_VerifyCustomerInMacroRes_Success(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readParcelable(VerifyCustomerInMacroRes.Success.class.getClassLoader()),
              in.readParcelable(VerifyCustomerInMacroRes.Success.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_VerifyCustomerInMacroRes_Success[] newArray(int size) {
          return new AutoValue_VerifyCustomerInMacroRes_Success[size];
        }
      };

  public AutoValue_VerifyCustomerInMacroRes_Success(
      String entityBV,
      String entityMIS,
      String keyTypeLongDesc,
      String keyTypeMnemonic,
      String keyTypeOriginalCodes,
      String keyTypeShortDesc,
      String genericPath,
      @Nullable Customer customer,
      @Nullable BankSegment bankSegment) {
    super(
        entityBV,
        entityMIS,
        keyTypeLongDesc,
        keyTypeMnemonic,
        keyTypeOriginalCodes,
        keyTypeShortDesc,
        genericPath,
        customer,
        bankSegment);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.entityBV);
    dest.writeString(this.entityMIS);
    dest.writeString(this.keyTypeLongDesc);
    dest.writeString(this.keyTypeMnemonic);
    dest.writeString(this.keyTypeOriginalCodes);
    dest.writeString(this.keyTypeShortDesc);
    dest.writeString(this.genericPath);
    // A null customer or bankSegment is written as a null entry, which readParcelable turns back
    // into null, so the nullable objects survive the round trip.
    dest.writeParcelable(this.customer, flags);
    dest.writeParcelable(this.bankSegment, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
