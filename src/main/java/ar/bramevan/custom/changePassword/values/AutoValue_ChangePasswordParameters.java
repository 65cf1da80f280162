/*
 * Adds Android Parcel support to the parameter value. writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order. Flags are
 * written as the ints 1 or 0, each optional value travels behind a null marker, and the enum
 * travels as its constant name. Any change to field order or encoding has to be made identically
 * on both sides.
 */
package ar.bramevan.custom.changePassword.values;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.SmsType;

public final class AutoValue_ChangePasswordParameters extends $AutoValue_ChangePasswordParameters {

  /**
   * Only forwards to the superclass, which performs the null checks on the required flags.
   */
  public AutoValue_ChangePasswordParameters(
      Boolean actualPassNeeded,
      Boolean withSession,
      Boolean fromSelfManagement,
      Boolean loginAtm,
      @Nullable String customerIdNumber,
      @Nullable String userAlias,
      @Nullable String birthDate,
      @Nullable String idTypeIdentifications,
      @Nullable String entityBV,
      @Nullable SmsType smType,
      @Nullable String userId,
      @Nullable String flow) {
    super(
        actualPassNeeded,
        withSession,
        fromSelfManagement,
        loginAtm,
        customerIdNumber,
        userAlias,
        birthDate,
        idTypeIdentifications,
        entityBV,
        smType,
        userId,
        flow);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, int flags) {
    // Unboxes the required flags; they are non-null here because construction rejected nulls.
    dest.writeInt(actualPassNeeded ? 1 : 0);
    dest.writeInt(withSession ? 1 : 0);
    dest.writeInt(fromSelfManagement ? 1 : 0);
    dest.writeInt(loginAtm ? 1 : 0);
    // Each nullable value is preceded by a marker: 1 when null, 0 when a value follows.
    if (customerIdNumber == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(customerIdNumber);
    }
    if (userAlias == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(userAlias);
    }
    if (birthDate == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(birthDate);
    }
    if (idTypeIdentifications == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(idTypeIdentifications);
    }
    if (entityBV == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(entityBV);
    }
    if (smType == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Written by constant name. Reading uses SmsType.valueOf, which throws
      // IllegalArgumentException if the name no longer matches a constant.
      dest.writeString(smType.name());
    }
    if (userId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(userId);
    }
    if (flow == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(flow);
    }
  }

  /**
   * Android needs a public static field named CREATOR to rebuild Parcelable objects from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_ChangePasswordParameters> CREATOR
      = new Parcelable.Creator<AutoValue_ChangePasswordParameters>() {
    @Override
    public AutoValue_ChangePasswordParameters createFromParcel(Parcel in) {
      // Relies on Java evaluating arguments left to right, so each readInt and readString consumes
      // the parcel in the order writeToParcel wrote it; a 0 marker means a string follows.
      return new AutoValue_ChangePasswordParameters(
          in.readInt() == 1,(in.readInt() == 1),
          in.readInt() == 1,(in.readInt() == 1),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? SmsType.valueOf(in.readString()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ChangePasswordParameters[] newArray(int size) {
      return new AutoValue_ChangePasswordParameters[size];
    }
  };

}
