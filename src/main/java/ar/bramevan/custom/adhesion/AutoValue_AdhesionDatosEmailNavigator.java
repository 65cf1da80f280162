/*
 * Parcelable implementation of AdhesionDatosEmailNavigator. The constructor hands both values to
 * the generated superclass, and writeToParcel and CREATOR must keep the same order: state first,
 * user second.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public final class AutoValue_AdhesionDatosEmailNavigator extends $AutoValue_AdhesionDatosEmailNavigator {

  public AutoValue_AdhesionDatosEmailNavigator(
      SelfManagementState mSelfManagementState,
      RespondentUser mRespondentUser) {
    super(mSelfManagementState, mRespondentUser);
  }

  public static final Parcelable.Creator<AutoValue_AdhesionDatosEmailNavigator> CREATOR
      = new Parcelable.Creator<AutoValue_AdhesionDatosEmailNavigator>() {
    @Override
    public AutoValue_AdhesionDatosEmailNavigator createFromParcel(Parcel in) {
      return new AutoValue_AdhesionDatosEmailNavigator(
          (SelfManagementState) in.readParcelable(AdhesionDatosEmailNavigator.class.getClassLoader()),
          (RespondentUser) in.readParcelable(AdhesionDatosEmailNavigator.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionDatosEmailNavigator[] newArray(int size) {
      return new AutoValue_AdhesionDatosEmailNavigator[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mSelfManagementState, flags);
    dest.writeParcelable(mRespondentUser, flags);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

}
