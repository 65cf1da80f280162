/*
 * Concrete Parcelable form of the validation outcome. writeToParcel stores three ints in field
 * order, with booleans as 1 or 0. CREATOR reads them back in that same order to rebuild the value.
 */
package ar.bramevan.custom.challenge.validate_card.result;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ProcessCardDbValidationRes_Success extends $AutoValue_ProcessCardDbValidationRes_Success {

  public static final Parcelable.Creator<AutoValue_ProcessCardDbValidationRes_Success> CREATOR =
      new Parcelable.Creator<AutoValue_ProcessCardDbValidationRes_Success>() {
        @Override
        public AutoValue_ProcessCardDbValidationRes_Success createFromParcel(Parcel in) {
          // The reads must mirror the write order. A stored 1 maps back to true, and any other int
          // maps to false.
          return new AutoValue_ProcessCardDbValidationRes_Success(
              in.readInt(),
              in.readInt() == 1,
              in.readInt() == 1);
        }

        @Override
        public AutoValue_ProcessCardDbValidationRes_Success[] newArray(int size) {
          return new AutoValue_ProcessCardDbValidationRes_Success[size];
        }
      };

  public AutoValue_ProcessCardDbValidationRes_Success(
      int failAttempts,
      boolean maxFailAttempts,
      boolean validateCardSucess) {
    super(failAttempts, maxFailAttempts, validateCardSucess);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(failAttempts);
    dest.writeInt(maxFailAttempts ? 1 : 0);
    dest.writeInt(validateCardSucess ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Returns 0 because only plain ints are written, with no file descriptors.
    return 0;
  }

}
