/*
 * Packs a self-management state and a respondent user into one parcelable value. Unlike the SMS
 * challenge navigator, the state comes first: writeToParcel writes state then user, and
 * createFromParcel reads them in that order into the constructor, whose parameters are ordered the
 * same way.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public final class AutoValue_AdhesionValidateCardNavigator extends $AutoValue_AdhesionValidateCardNavigator {

  public static final Parcelable.Creator<AutoValue_AdhesionValidateCardNavigator> CREATOR = new Parcelable.Creator<AutoValue_AdhesionValidateCardNavigator>() {
    @Override
    public AutoValue_AdhesionValidateCardNavigator createFromParcel(Parcel in) {
      // The first read is the state and the second the user, matching both writeToParcel and the
      // constructor's parameter order.
      return new AutoValue_AdhesionValidateCardNavigator(
          in.readParcelable(AdhesionValidateCardNavigator.class.getClassLoader()),
          in.readParcelable(AdhesionValidateCardNavigator.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionValidateCardNavigator[] newArray(int size) {
      return new AutoValue_AdhesionValidateCardNavigator[size];
    }
  };

  public AutoValue_AdhesionValidateCardNavigator(
      SelfManagementState selfManagementState,
      RespondentUser respondentUser) {
    super(selfManagementState, respondentUser);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written first so it lines up with the first constructor parameter on read.
    dest.writeParcelable(this.selfManagementState, flags);
    dest.writeParcelable(this.respondentUser, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
