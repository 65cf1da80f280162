/*
 * Makes the authentication value parcelable: writeToParcel writes the four strings in constructor
 * order, and CREATOR reads them back in that same order into a new instance.
 */
package ar.bramevan.virtualWallet.p2p.data;

import android.os.Parcel;

public final class AutoValue_Authentication extends $AutoValue_Authentication {


  // Parcelling

  public static final Creator<AutoValue_Authentication> CREATOR
      = new Creator<AutoValue_Authentication>() {
    public AutoValue_Authentication createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, so the reads map to typeId, schemaId,
      // dynamicTypeId and dynamicWeighting; reordering the writes without the reads would swap
      // fields.
      return new AutoValue_Authentication(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public AutoValue_Authentication[] newArray(int size) {
      return new AutoValue_Authentication[size];
    }
  };

  public AutoValue_Authentication(String typeId, String schemaId, String dynamicTypeId, String dynamicWeighting) {
    super(typeId, schemaId, dynamicTypeId, dynamicWeighting);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(typeId);
      dest.writeString(schemaId);
      dest.writeString(dynamicTypeId);
      dest.writeString(dynamicWeighting);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
