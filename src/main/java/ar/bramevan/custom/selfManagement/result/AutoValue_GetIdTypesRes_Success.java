/*
 * Parcelable form of the identification-types success result, holding one list of EnumItem
 * entries. writeToParcel writes only that list, and CREATOR reads it back with the Success class
 * loader, so the writer and the reader must keep the same one-field layout.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

import ar.bramevan.model.EnumItem;

import java.util.ArrayList;

public final class AutoValue_GetIdTypesRes_Success extends $AutoValue_GetIdTypesRes_Success {

  public static final Creator<AutoValue_GetIdTypesRes_Success> CREATOR =
      new Creator<AutoValue_GetIdTypesRes_Success>() {
        @Override
        public AutoValue_GetIdTypesRes_Success createFromParcel(Parcel in) {
          return new AutoValue_GetIdTypesRes_Success(
              in.readArrayList(GetIdTypesRes.Success.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetIdTypesRes_Success[] newArray(int size) {
          return new AutoValue_GetIdTypesRes_Success[size];
        }
      };

  public AutoValue_GetIdTypesRes_Success(ArrayList<EnumItem> identificationTypes) {
    super(identificationTypes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.identificationTypes);
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel carries no special objects such as file descriptors.
    return 0;
  }
}
