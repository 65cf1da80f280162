/*
 * Makes the guest user value parcelable so it can be passed between Android components.
 * writeToParcel emits the nineteen fields in constructor order, and CREATOR reads them back in
 * that same order as constructor arguments, so the two sequences must stay aligned field for
 * field. Each nullable field is preceded by an int flag, 1 for null and 0 for present, while
 * required strings are written without a flag. The fields themselves are declared in
 * $AutoValue_GuestUser.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class AutoValue_GuestUser extends $AutoValue_GuestUser {
  public static final Parcelable.Creator<AutoValue_GuestUser> CREATOR = new Parcelable.Creator<AutoValue_GuestUser>() {
    @Override
    public AutoValue_GuestUser createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each readInt and readString consumes the parcel
      // in the order the writer produced it; a flag of 0 is followed by a value read, and any
      // other flag reads nothing more for that field.
      return new AutoValue_GuestUser(
        in.readInt() == 0 ? in.readString() : null, 
        in.readString(), 
        in.readString(), 
        in.readString(), 
        in.readString(), 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readString(), 
        in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null, 
        in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null, 
        in.readString(), 
        in.readInt() == 1, 
        in.readString(), 
        in.readString(), 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_GuestUser[] newArray(int size) {
      return new AutoValue_GuestUser[size];
    }
  };

  public AutoValue_GuestUser(
      @Nullable String genericPath,
      String idTypeMnemonic,
      String idNumber,
      String entityMIS,
      String entityBV,
      @Nullable String firstName,
      @Nullable String lastName,
      String userId,
      @Nullable Boolean hasEmail,
      @Nullable Boolean hasPhone,
      String functionality,
      boolean phoneVerified,
      String customerPhoneNumber,
      String functionalityConfig,
      @Nullable String keyType,
      @Nullable String adhesionToken,
      @Nullable String prospectId,
      @Nullable String sBirthDate,
      @Nullable String email) {
    super(genericPath, idTypeMnemonic, idNumber, entityMIS, entityBV, firstName, lastName, userId, hasEmail, hasPhone, functionality, phoneVerified, customerPhoneNumber, functionalityConfig, keyType, adhesionToken, prospectId, sBirthDate, email);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A flag of 1 alone marks null, and a flag of 0 is followed by the string; required fields
    // such as idTypeMnemonic get no flag, so the reader reads them directly.
    if (genericPath == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(genericPath);
    }

    dest.writeString(idTypeMnemonic);
    dest.writeString(idNumber);
    dest.writeString(entityMIS);
    dest.writeString(entityBV);
    if (firstName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(firstName);
    }

    if (lastName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lastName);
    }

    dest.writeString(userId);
    if (hasEmail == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // A nullable Boolean takes two ints when present: true is written as 0 then 1, false as 0
      // then 0, and null as a single 1.
      dest.writeInt(hasEmail ? 1 : 0);
    }

    if (hasPhone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(hasPhone ? 1 : 0);
    }

    dest.writeString(functionality);
    // phoneVerified is a primitive, so it has no null flag and is written as a single int where 1
    // means true.
    dest.writeInt(phoneVerified ? 1 : 0);
    dest.writeString(customerPhoneNumber);
    dest.writeString(functionalityConfig);
    if (keyType == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(keyType);
    }

    if (adhesionToken == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adhesionToken);
    }

    if (prospectId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(prospectId);
    }

    if (sBirthDate == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sBirthDate);
    }

    if (email == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email);
    }

  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel holds no file descriptors.
    return 0;
  }

}
