/*
 * Holds a respondent user, an optional adhesion form and a registration flag as one immutable
 * value that can travel through an Android Parcel. writeToParcel emits the user, then the form,
 * then the flag, and CREATOR reads them back in that same order into the constructor, so both
 * sides must change together.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import javax.annotation.Nullable;

public final class AutoValue_AdhesionSavedStateData extends $AutoValue_AdhesionSavedStateData {

  public static final Parcelable.Creator<AutoValue_AdhesionSavedStateData> CREATOR = new Parcelable.Creator<AutoValue_AdhesionSavedStateData>() {
    @Override
    public AutoValue_AdhesionSavedStateData createFromParcel(Parcel in) {
      // Values are read in the order writeToParcel wrote them; the class loader of
      // AdhesionSavedStateData resolves the concrete parcelable classes.
      return new AutoValue_AdhesionSavedStateData(
          in.readParcelable(AdhesionSavedStateData.class.getClassLoader()),
          in.readParcelable(AdhesionSavedStateData.class.getClassLoader()),
          in.readInt() == 1
      );
    }

    @Override
    public AutoValue_AdhesionSavedStateData[] newArray(int size) {
      return new AutoValue_AdhesionSavedStateData[size];
    }
  };

  public AutoValue_AdhesionSavedStateData(
      RespondentUser respondentUser,
      @Nullable AdhesionForm adhesionForm,
      boolean flagsRegistered) {
    super(respondentUser, adhesionForm, flagsRegistered);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.respondentUser, flags);
    // The form is nullable; a null written here comes back as null from readParcelable.
    dest.writeParcelable(this.adhesionForm, flags);
    // The flag is stored as 1 or 0, and createFromParcel treats only 1 as true.
    dest.writeInt(this.flagsRegistered ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
