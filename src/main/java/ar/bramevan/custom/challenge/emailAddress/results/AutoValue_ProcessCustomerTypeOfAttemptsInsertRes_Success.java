/*
 * Parcel form of the attempts success reply. failAttempts is written as an int, then
 * maxFailAttempts as an int flag, in the order CREATOR reads them back.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success extends $AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success {
  public static final Parcelable.Creator<AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success> CREATOR
      = new Parcelable.Creator<AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success>() {
    @Override
    public AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success createFromParcel(Parcel in) {
      // The flag is true only for 1; a Parcel holding 0 or any other number reads back as false.
      return new AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success(
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success[] newArray(int size) {
      return new AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success[size];
    }
  };

  public AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success(
      int failAttempts,
      boolean maxFailAttempts) {
    super(failAttempts, maxFailAttempts);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(failAttempts);
    // The flag is written as 1 or 0, the values CREATOR compares against.
    dest.writeInt((maxFailAttempts ? 1 : 0));
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }
}
