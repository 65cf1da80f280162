/*
 * Makes the birth-date success result parcelable by writing its single string and reading it back
 * through the constructor.
 */
package ar.bramevan.custom.adhesion.results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SingleSelectBasicIndividualDataAndCuitRes.Success
 */
public final class AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success extends $AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success 
{

  public static final Creator<AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success> CREATOR = new Parcelable.Creator<AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success>() {
    @Override
    public AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success createFromParcel(Parcel in) {
      // The string read here was written from a field the superclass constructor keeps non-null,
      // so the null check passes for parcels this class wrote.
      return new AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success(in.readString());
    }

    @Override
    public AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success[] newArray(int size) {
      return new AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success[size];
    }
  };

  public AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success(String birthDate) {
    super(birthDate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The only field, so the parcel holds exactly one string.
    dest.writeString(birthDate);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
