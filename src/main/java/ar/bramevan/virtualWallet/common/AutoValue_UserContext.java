/*
 * Adds Android Parcel support to the user context: writeToParcel flattens the fields in one fixed
 * order, and CREATOR reads them back in the same order into a new instance. The Parcel carries no
 * field names, so both sides must change together, since any difference in order or type shifts
 * every value that follows.
 */
package ar.bramevan.virtualWallet.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.virtualWallet.p2p.data.Authentication;

import java.util.ArrayList;

public final class AutoValue_UserContext extends $AutoValue_UserContext {

  public AutoValue_UserContext(
      String idTypeMnemonic,
      String idNumber,
      String firstName,
      String lastName,
      String systemUserId,
      String phoneNumber,
      String emailAddressComplete,
      String segmentName,
      ArrayList<Authentication> authentications,
      String idTypeOriginalCodes,
      Token token,
      String institutionId,
      @Nullable String gender,
      boolean useLogin,
      @Nullable String entityMis) {
    super(
        idTypeMnemonic,
        idNumber,
        firstName,
        lastName,
        systemUserId,
        phoneNumber,
        emailAddressComplete,
        segmentName,
        authentications,
        idTypeOriginalCodes,
        token,
        institutionId,
        gender,
        useLogin,
        entityMis);
  }

  public static final Parcelable.Creator<AutoValue_UserContext> CREATOR
      = new Parcelable.Creator<AutoValue_UserContext>() {
    @Override
    public AutoValue_UserContext createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, which keeps the reads aligned with the
      // writes. For an optional field, a flag of 0 means a string follows and any other value
      // means null.
      return new AutoValue_UserContext(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(UserContext.class.getClassLoader()),
          in.readString(),
          (Token) in.readParcelable(UserContext.class.getClassLoader()),
          in.readString(),
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 1),
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public AutoValue_UserContext[] newArray(int size) {
      return new AutoValue_UserContext[size];
    }
  };

  /**
   * Returns 0 because the written contents include no special objects such as file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(idTypeMnemonic);
    dest.writeString(idNumber);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(systemUserId);
    dest.writeString(phoneNumber);
    dest.writeString(emailAddressComplete);
    dest.writeString(segmentName);
    dest.writeList(authentications);
    dest.writeString(idTypeOriginalCodes);
    dest.writeParcelable(token, flags);
    dest.writeString(institutionId);
    // Optional fields are written as a flag followed by the value. A non-null gender gives 0 and
    // then the string, while a null one gives 1 alone.
    if (gender == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gender);
    }
    // Written as 1 for true and 0 for false, and the reader treats only 1 as true.
    int _useLogin = useLogin ? 1 : 0;
    dest.writeInt(_useLogin);
    if (entityMis == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(entityMis);
    }
  }

}
