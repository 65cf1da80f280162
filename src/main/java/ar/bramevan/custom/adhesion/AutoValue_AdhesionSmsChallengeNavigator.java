/*
 * Packs a respondent user and a self-management state into one parcelable value. writeToParcel
 * writes the user first and the state second, and createFromParcel reads them in that order
 * straight into the constructor, whose parameters follow the same order.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public final class AutoValue_AdhesionSmsChallengeNavigator extends $AutoValue_AdhesionSmsChallengeNavigator {

  public static final Parcelable.Creator<AutoValue_AdhesionSmsChallengeNavigator> CREATOR = new Parcelable.Creator<AutoValue_AdhesionSmsChallengeNavigator>() {
    @Override
    public AutoValue_AdhesionSmsChallengeNavigator createFromParcel(Parcel in) {
      // Each read uses this navigator's class loader to find the stored classes; swapping the two
      // reads would pass a self-management state where a respondent user is expected.
      return new AutoValue_AdhesionSmsChallengeNavigator(
          in.readParcelable(AdhesionSmsChallengeNavigator.class.getClassLoader()),
          in.readParcelable(AdhesionSmsChallengeNavigator.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionSmsChallengeNavigator[] newArray(int size) {
      return new AutoValue_AdhesionSmsChallengeNavigator[size];
    }
  };

  public AutoValue_AdhesionSmsChallengeNavigator(
      RespondentUser respondentUser,
      SelfManagementState selfManagementState) {
    super(respondentUser, selfManagementState);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here fixes the read order in CREATOR.
    dest.writeParcelable(this.mRespondentUser, flags);
    dest.writeParcelable(this.mSelfManagementState, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
