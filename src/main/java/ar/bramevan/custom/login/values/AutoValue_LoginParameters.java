/*
 * Makes LoginParameters Parcelable by writing its fourteen fields in a fixed order, which CREATOR
 * reads back in the same order. Nullable strings and the nullable enum are written with an int
 * marker first: 0 means a value follows and 1 means null. Flags are written as ints, 1 for true
 * and 0 for false. Enums travel by constant name, and the nested summary result and the answer
 * list travel as a Parcelable and a List.
 */
package ar.bramevan.custom.login.values;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

import java.util.ArrayList;

import unnamed.ContactType2;
import unnamed.LoginType;
import unnamed.MapType;

@SuppressWarnings("all")
public final class AutoValue_LoginParameters extends $AutoValue_LoginParameters {

  public static final Parcelable.Creator<AutoValue_LoginParameters> CREATOR
      = new Parcelable.Creator<AutoValue_LoginParameters>() {
    @Override
    public AutoValue_LoginParameters createFromParcel(Parcel in) {
      // The reads follow writeToParcel step by step. For each nullable string, a marker of 0 means
      // read the string and any other value means null, and a flag is true only when its int is 1.
      // Enum.valueOf throws IllegalArgumentException if a stored name matches no constant.
      return new AutoValue_LoginParameters(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          Enum.valueOf(LoginType.class, in.readString()),
          in.readInt() == 1,
          (GetSummariesRes.Success) in.readParcelable(LoginParameters.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(LoginParameters.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 1,
          Enum.valueOf(ContactType2.class, in.readString()),
          in.readInt() == 0 ? Enum.valueOf(MapType.class, in.readString()) : null,
          in.readInt() == 1
      );
    }

    @Override
    public AutoValue_LoginParameters[] newArray(int size) {
      return new AutoValue_LoginParameters[size];
    }
  };

  public AutoValue_LoginParameters(
    @Nullable String alias,
    boolean validationsRnp,
    LoginType typeLogin,
    boolean adherirResumen,
    @Nullable GetSummariesRes.Success summariesRes,
    @Nullable String email,
    @Nullable String phone,
    @Nullable ArrayList<QuestionAnswer> questionAnswers,
    @Nullable String selectAvatar,
    boolean updateEmailAddress,
    boolean updatePhoneNumber,
    ContactType2 typeValidations,
    @Nullable MapType typeClient,
    boolean showIdResumen) {
    super(alias, validationsRnp, typeLogin, adherirResumen, summariesRes, email, phone, questionAnswers, selectAvatar, updateEmailAddress, updatePhoneNumber, typeValidations, typeClient, showIdResumen);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The marker is written before the value so the reader knows whether a string follows.
    // Dropping it would shift every later read.
    if (this.alias == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.alias);
    }
    dest.writeInt(this.validationsRnp ? 1 : 0);
    // The enum is written by name, so renaming a constant changes what createFromParcel must
    // match.
    dest.writeString(this.typeLogin.name());
    dest.writeInt(this.adherirResumen ? 1 : 0);
    dest.writeParcelable(this.summariesRes, flags);
    if (this.email == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.email);
    }
    if (this.phone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.phone);
    }
    // The list goes through Parcel's generic list writing, and readArrayList restores it using the
    // class loader of LoginParameters.
    dest.writeList(this.questionAnswers);
    if (this.selectAvatar == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.selectAvatar);
    }
    dest.writeInt(this.updateEmailAddress ? 1 : 0);
    dest.writeInt(this.updatePhoneNumber ? 1 : 0);
    dest.writeString(this.typeValidations.name());
    // The enum can be null here, so it takes the same 0/1 marker as the nullable strings, with the
    // name following only when the marker is 0.
    if (this.typeClient == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.typeClient.name());
    }
    dest.writeInt(this.showIdResumen ? 1 : 0);
  }

}
