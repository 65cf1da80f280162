/*
 * Concrete Parcelable form of SoftTokenValidateCardNavigator. writeToParcel writes its single
 * management state with writeParcelable, and CREATOR reads it back with the navigator class's
 * loader and routes it through the null-checking base constructor.
 */
package ar.bramevan.custom.softToken;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

public final class AutoValue_SoftTokenValidateCardNavigator extends $AutoValue_SoftTokenValidateCardNavigator {

  public AutoValue_SoftTokenValidateCardNavigator(SoftTokenManagementState softTokenManagementState) {
    super(softTokenManagementState);
  }

  public static final Parcelable.Creator<AutoValue_SoftTokenValidateCardNavigator> CREATOR =
      new Parcelable.Creator<AutoValue_SoftTokenValidateCardNavigator>() {
        @Override
        public AutoValue_SoftTokenValidateCardNavigator createFromParcel(Parcel in) {
          // Reads exactly one Parcelable, mirroring the single write, and casts it to
          // SoftTokenManagementState before construction.
          return new AutoValue_SoftTokenValidateCardNavigator(
              (SoftTokenManagementState) in.readParcelable(
                  SoftTokenValidateCardNavigator.class.getClassLoader()));
        }
        @Override
        public AutoValue_SoftTokenValidateCardNavigator[] newArray(int size) {
          return new AutoValue_SoftTokenValidateCardNavigator[size];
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
