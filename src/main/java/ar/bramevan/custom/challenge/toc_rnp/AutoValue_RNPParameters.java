/*
 * Adds Parcel support to RNPParameters so it can be stored in a Bundle, as
 * RNPActivity.createIntent does. writeToParcel and the CREATOR's createFromParcel must keep the
 * same field order. Required strings and the enum are written directly, parcelable members go
 * through writeParcelable, and each optional string is preceded by an int marker.
 */
package ar.bramevan.custom.challenge.toc_rnp;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

import javax.annotation.Nullable;

import unnamed.SmsType;

public final class AutoValue_RNPParameters extends $AutoValue_RNPParameters {

  public static final Parcelable.Creator<AutoValue_RNPParameters> CREATOR
      = new Parcelable.Creator<AutoValue_RNPParameters>() {
    @Override
    public AutoValue_RNPParameters createFromParcel(Parcel in) {
      // Nested parcelables are loaded with this class's ClassLoader. SmsType comes back through
      // valueOf on its written name, so the constant names must match on both sides. Each optional
      // string is read only when its marker is 0, matching the write side.
      return new AutoValue_RNPParameters(
          in.readString(), 
          (RespondentUser) in.readParcelable(RNPParameters.class.getClassLoader()), 
          SmsType.valueOf(in.readString()), 
          (in.readInt() == 1), 
          (LoginManagementState) in.readParcelable(RNPParameters.class.getClassLoader()), 
          (LoginParameters) in.readParcelable(RNPParameters.class.getClassLoader()), 
          (in.readInt() == 0) ? in.readString() : null, 
          (in.readInt() == 0) ? in.readString() : null, 
          (in.readInt() == 0) ? in.readString() : null, 
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public AutoValue_RNPParameters[] newArray(int size) {
      return new AutoValue_RNPParameters[size];
    }
  };

  public AutoValue_RNPParameters(
      String title,
      RespondentUser respondentUser,
      SmsType smType,
      boolean retries,
      @Nullable LoginManagementState loginManagementState,
      @Nullable LoginParameters loginParameters,
      @Nullable String documentType,
      @Nullable String tokenFrontDataCard,
      @Nullable String tokenBacktDataCard,
      @Nullable String activity) {
    super(
        title,
        respondentUser,
        smType,
        retries,
        loginManagementState,
        loginParameters,
        documentType,
        tokenFrontDataCard,
        tokenBacktDataCard,
        activity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeParcelable(respondentUser, flags);
    dest.writeString(smType.name());
    // retries goes out as 1 or 0 and is read back as true only for 1.
    dest.writeInt(retries ? 1 : 0);
    dest.writeParcelable(loginManagementState, flags);
    dest.writeParcelable(loginParameters, flags);
    // Marker 1 means null and nothing follows; marker 0 is followed by the string, so a
    // documentType of "x" writes 0 and then "x".
    if (documentType == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(documentType);
    }
    if (tokenFrontDataCard == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tokenFrontDataCard);
    }
    if (tokenBacktDataCard == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tokenBacktDataCard);
    }
    if (activity == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(activity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
