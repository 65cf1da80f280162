/*
 * Adds Android Parcel support to the contact status value so it can travel in a Bundle or Intent.
 * writeToParcel and CREATOR must agree on order: email string, phone string, then each flag as an
 * int, 1 for true and 0 for false. Changing one side without the other makes the read pick up the
 * wrong values.
 */
package ar.bramevan.custom.challenge.sms.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SingleSelectCustomerStatusContactsRes_Success extends $AutoValue_SingleSelectCustomerStatusContactsRes_Success {

  public static final Parcelable.Creator<AutoValue_SingleSelectCustomerStatusContactsRes_Success> CREATOR
      = new Parcelable.Creator<AutoValue_SingleSelectCustomerStatusContactsRes_Success>() {
    @Override
    public AutoValue_SingleSelectCustomerStatusContactsRes_Success createFromParcel(Parcel in) {
      // Reads back in the exact write order; any int other than 1 becomes false, and a null string
      // read here would make the parent constructor throw.
      return new AutoValue_SingleSelectCustomerStatusContactsRes_Success(
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1
      );
    }

    @Override
    public AutoValue_SingleSelectCustomerStatusContactsRes_Success[] newArray(int size) {
      return new AutoValue_SingleSelectCustomerStatusContactsRes_Success[size];
    }
  };

  public AutoValue_SingleSelectCustomerStatusContactsRes_Success(
      String customerEmail,
      String customerPhoneNumber,
      boolean emailVerifiedStatus,
      boolean phoneNumberVerifiedStatus) {
    super(
        customerEmail,
        customerPhoneNumber,
        emailVerifiedStatus,
        phoneNumberVerifiedStatus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(customerEmail);
    dest.writeString(customerPhoneNumber);
    dest.writeInt(emailVerifiedStatus ? 1 : 0);
    dest.writeInt(phoneNumberVerifiedStatus ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
