/*
 * Parcelable implementation of AdhesionRNPNavigator. Here the respondent user comes first and the
 * self-management state second, the reverse of the email navigator's order, and writeToParcel and
 * CREATOR keep that order.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public final class AutoValue_AdhesionRNPNavigator extends $AutoValue_AdhesionRNPNavigator {

  public AutoValue_AdhesionRNPNavigator(
      RespondentUser mRespondentUser,
      SelfManagementState mSelfManagementState) {
    super(mRespondentUser, mSelfManagementState);
  }

  public static final Parcelable.Creator<AutoValue_AdhesionRNPNavigator> CREATOR
      = new Parcelable.Creator<AutoValue_AdhesionRNPNavigator>() {
    @Override
    public AutoValue_AdhesionRNPNavigator createFromParcel(Parcel in) {
      // The constructor order is user then state, the same order these reads use; a mismatch would
      // make the casts fail.
      return new AutoValue_AdhesionRNPNavigator(
          (RespondentUser) in.readParcelable(AdhesionRNPNavigator.class.getClassLoader()),
          (SelfManagementState) in.readParcelable(AdhesionRNPNavigator.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionRNPNavigator[] newArray(int size) {
      return new AutoValue_AdhesionRNPNavigator[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(respondentUser, flags);
    dest.writeParcelable(selfManagementState, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
