/*
 * Parcelable form of the adhered-count success. The attempt count goes first and the flag second
 * as int 1 or 0, and CREATOR reads them back in that same order.
 */
package ar.bramevan.custom.challenge.toc_rnp.retries.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success extends $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success {
  public static final Parcelable.Creator<AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success> CREATOR
      = new Parcelable.Creator<AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success>() {
    @Override
    public AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success createFromParcel(Parcel in) {
      return new AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success(
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success[] newArray(int size) {
      return new AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success[size];
    }
  };

  public AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success(
      int failAttemptsTocRenaper,
      boolean maxFailAttempts) {
    super(failAttemptsTocRenaper, maxFailAttempts);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(failAttemptsTocRenaper);
    // The flag is encoded as 1 for true and 0 for false, the inverse of the read in
    // createFromParcel.
    dest.writeInt((maxFailAttempts ? 1 : 0));
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }
}
