/*
 * Parcelable value holding the 21 user-profile fields that UserData exposes. writeToParcel
 * flattens them in constructor order, and createFromParcel rebuilds them by reading back in
 * exactly that order, since a Parcel carries no field names; adding, removing or reordering a
 * field means changing both sides together.
 */
package ar.bramevan.custom.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.SUAuthentication;

import java.util.ArrayList;

public final class AutoValue_UserData extends $AutoValue_UserData {

  public static final Parcelable.Creator<AutoValue_UserData> CREATOR = new Parcelable.Creator<AutoValue_UserData>() {
    @SuppressWarnings("unchecked")
    @Override
    public AutoValue_UserData createFromParcel(Parcel in) {
      // Each argument consumes the Parcel in sequence, so argument position must match the write
      // order below one for one.
      return new AutoValue_UserData(
        in.readArrayList(UserData.class.getClassLoader()),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readInt() == 0 ? in.readString() : null,
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readInt() == 1,
        in.readInt() == 1,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readInt() == 1,
        in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_UserData[] newArray(int size) {
      return new AutoValue_UserData[size];
    }
  };

  public AutoValue_UserData(
      @Nullable ArrayList<SUAuthentication> authentications,
      String idTypeMnemonic,
      String idNumber,
      String firstName,
      String lastName,
      @Nullable String institutionId,
      String systemUserId,
      String phoneNumber,
      String emailAddressComplete,
      String idTypeOriginalCodes,
      boolean hasSessionMODOActive,
      boolean useLogin,
      @Nullable String segmentName,
      @Nullable String alias,
      @Nullable String tokenValue,
      String hasSecretQuestion,
      String entityMIS,
      String entityBV,
      String customerId,
      boolean phoneVerified,
      @Nullable String gender) {
    super(
        authentications,
        idTypeMnemonic,
        idNumber,
        firstName,
        lastName,
        institutionId,
        systemUserId,
        phoneNumber,
        emailAddressComplete,
        idTypeOriginalCodes,
        hasSessionMODOActive,
        useLogin,
        segmentName,
        alias,
        tokenValue,
        hasSecretQuestion,
        entityMIS,
        entityBV,
        customerId,
        phoneVerified,
        gender);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList also handles a null list, matching readArrayList on the read side.
    dest.writeList(authentications);
    dest.writeString(idTypeMnemonic);
    dest.writeString(idNumber);
    dest.writeString(firstName);
    dest.writeString(lastName);
    // Marker scheme for nullable strings: 1 alone for null, or 0 followed by the value; for
    // example, a null institutionId takes one int slot, while a present one takes an int and a
    // string.
    if (institutionId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(institutionId);
    }
    dest.writeString(systemUserId);
    dest.writeString(phoneNumber);
    dest.writeString(emailAddressComplete);
    dest.writeString(idTypeOriginalCodes);
    // true becomes 1 and false becomes 0, matching the == 1 test on read.
    dest.writeInt(hasSessionMODOActive ? 1 : 0);
    dest.writeInt(useLogin ? 1 : 0);
    if (segmentName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(segmentName);
    }
    if (alias == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(alias);
    }
    if (tokenValue == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tokenValue);
    }
    dest.writeString(hasSecretQuestion);
    dest.writeString(entityMIS);
    dest.writeString(entityBV);
    dest.writeString(customerId);
    dest.writeInt(phoneVerified ? 1 : 0);
    if (gender == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gender);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
