/*
 * Concrete Parcelable form of SoftTokenRNPNavigator. writeToParcel writes its single management
 * state, and CREATOR reads it back with the navigator class's loader and routes it through the
 * null-checking base constructor.
 */
package ar.bramevan.custom.softToken;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

public final class AutoValue_SoftTokenRNPNavigator extends $AutoValue_SoftTokenRNPNavigator {

  public AutoValue_SoftTokenRNPNavigator(SoftTokenManagementState softTokenManagementState) {
    super(softTokenManagementState);
  }

  public static final Parcelable.Creator<AutoValue_SoftTokenRNPNavigator> CREATOR =
      new Parcelable.Creator<AutoValue_SoftTokenRNPNavigator>() {
        @Override
        public AutoValue_SoftTokenRNPNavigator createFromParcel(Parcel in) {
          // Reads exactly one Parcelable, mirroring the single write, and casts it to
          // SoftTokenManagementState.
          return new AutoValue_SoftTokenRNPNavigator(
              (SoftTokenManagementState) in.readParcelable(
                  SoftTokenRNPNavigator.class.getClassLoader()));
        }
        @Override
        public AutoValue_SoftTokenRNPNavigator[] newArray(int size) {
          return new AutoValue_SoftTokenRNPNavigator[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(softTokenManagementState, flags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the written content carries no special flags such as file descriptors.
    return 0;
  }
}
