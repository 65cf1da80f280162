/*
 * Parcel form of the security-code reply. The email-verified flag is written as an int, then the
 * token as a string, and CREATOR reads them back in the same order and passes them to the base
 * constructor.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success extends $AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success {
  public static final Parcelable.Creator<AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success> CREATOR
      = new Parcelable.Creator<AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success>() {
    // If the Parcel gives back a null token, the base constructor throws NullPointerException
    // rather than building a reply without a token.
    @Override
    public AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success createFromParcel(Parcel in) {
      // Reads follow writeToParcel's order; the flag travels as an int.
      return new AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success(
          in.readInt() == 1,
          in.readString());
    }

    @Override
    public AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success[] newArray(int size) {
      return new AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success[size];
    }
  };

  public AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success(
      boolean emailVerified,
      String token) {
    super(emailVerified, token);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // True is written as 1 and false as 0; on reading, only 1 gives true.
    dest.writeInt(emailVerified ? 1 : 0);
    dest.writeString(token);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
