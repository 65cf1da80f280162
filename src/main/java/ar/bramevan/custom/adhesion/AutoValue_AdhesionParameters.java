/*
 * Parcelable implementation of AdhesionParameters that writes the form and then the respondent
 * user as nested parcelables, and reads them back in that order.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class AutoValue_AdhesionParameters extends $AutoValue_AdhesionParameters {

  public AutoValue_AdhesionParameters(
      AdhesionForm adhesionForm,
      RespondentUser respondentUser) {
    super(adhesionForm, respondentUser);
  }

  public static final Parcelable.Creator<AutoValue_AdhesionParameters> CREATOR
      = new Parcelable.Creator<AutoValue_AdhesionParameters>() {
    @Override
    public AutoValue_AdhesionParameters createFromParcel(Parcel in) {
      return new AutoValue_AdhesionParameters(
          (AdhesionForm) in.readParcelable(AdhesionParameters.class.getClassLoader()),
          (RespondentUser) in.readParcelable(AdhesionParameters.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionParameters[] newArray(int size) {
      return new AutoValue_AdhesionParameters[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(adhesionForm, flags);
    dest.writeParcelable(respondentUser, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
