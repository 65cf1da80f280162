/*
 * Makes the respondent user value parcelable by writing its fourteen fields in constructor order
 * and reading them back in the same order through CREATOR. Nullable strings carry a leading int: 1
 * for null, or 0 followed by the text. Required strings are written without a flag, and
 * phoneVerified is a single int with 1 for true. Adding or reordering a field needs the same
 * change in writeToParcel, in createFromParcel and in the constructor call.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class AutoValue_RespondentUser extends $AutoValue_RespondentUser {
  public static final Parcelable.Creator<AutoValue_RespondentUser> CREATOR = new Parcelable.Creator<AutoValue_RespondentUser>() {
    @Override
    public AutoValue_RespondentUser createFromParcel(Parcel in) {
      // Arguments consume the parcel from left to right; customerId, the second argument, reads a
      // flag first and yields null without reading a string when that flag is 1.
      return new AutoValue_RespondentUser(
        in.readString(), 
        in.readInt() == 0 ? in.readString() : null, 
        in.readString(), 
        in.readString(), 
        in.readString(), 
        in.readString(), 
        in.readInt() == 1, 
        in.readString(), 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null, 
        in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RespondentUser[] newArray(int size) {
      // Returns a sized array for Parcelable.Creator, with every entry starting as null.
      return new AutoValue_RespondentUser[size];
    }
  };

  public AutoValue_RespondentUser(
      String userId,
      @Nullable String customerId,
      String idType,
      String idNumber,
      String entityBV,
      String entityMIS,
      boolean phoneVerified,
      String customerPhoneNumber,
      @Nullable String functionality,
      @Nullable String functionalityConfig,
      @Nullable String adhesionToken,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email) {
    super(userId, customerId, idType, idNumber, entityBV, entityMIS, phoneVerified, customerPhoneNumber, functionality, functionalityConfig, adhesionToken, firstName, lastName, email);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userId);
    // A present customerId adds an int and a string to the parcel, while null adds only the int.
    if (customerId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(customerId);
    }

    dest.writeString(idType);
    dest.writeString(idNumber);
    dest.writeString(entityBV);
    dest.writeString(entityMIS);
    // The reader treats only 1 as true, matching the 1 or 0 written here.
    dest.writeInt(phoneVerified ? 1 : 0);
    dest.writeString(customerPhoneNumber);
    if (functionality == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(functionality);
    }

    if (functionalityConfig == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(functionalityConfig);
    }

    if (adhesionToken == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adhesionToken);
    }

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

    if (email == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email);
    }

  }

  @Override
  public int describeContents() {
    return 0;
  }

}
