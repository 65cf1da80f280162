/*
 * Concrete Success type that writes its three fields into an Android Parcel and rebuilds them
 * through CREATOR, so the value can be passed inside a Parcel.
 */
package ar.bramevan.security.biometricFace.Result;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_AssignAuthenticationSchemaByUserRes_Success extends $AutoValue_AssignAuthenticationSchemaByUserRes_Success {

  public AutoValue_AssignAuthenticationSchemaByUserRes_Success(
      int failAttempts,
      boolean maxFailAttempts,
      boolean validateCardSucess) {
    super(failAttempts, maxFailAttempts, validateCardSucess);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in createFromParcel; booleans are written as
    // 1 or 0.
    dest.writeInt(failAttempts);
    dest.writeInt(maxFailAttempts ? 1 : 0);
    dest.writeInt(validateCardSucess ? 1 : 0);
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_AssignAuthenticationSchemaByUserRes_Success> CREATOR
      = new Parcelable.Creator<AutoValue_AssignAuthenticationSchemaByUserRes_Success>() {
    @Override
    public AutoValue_AssignAuthenticationSchemaByUserRes_Success createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so failAttempts is read first and then the two
      // flags in write order; any int other than 1 reads back as false.
      return new AutoValue_AssignAuthenticationSchemaByUserRes_Success(
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 1);
    }
    @Override
    public AutoValue_AssignAuthenticationSchemaByUserRes_Success[] newArray(int size) {
      return new AutoValue_AssignAuthenticationSchemaByUserRes_Success[size];
    }
  };

}
