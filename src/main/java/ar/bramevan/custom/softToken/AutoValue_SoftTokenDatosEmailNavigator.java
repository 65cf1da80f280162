/*
 * Concrete Parcelable form of SoftTokenDatosEmailNavigator. writeToParcel writes its single
 * listener with writeParcelable, and CREATOR reads it back with the navigator class's loader and
 * routes it through the null-checking base constructor.
 */
package ar.bramevan.custom.softToken;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public final class AutoValue_SoftTokenDatosEmailNavigator extends $AutoValue_SoftTokenDatosEmailNavigator {

  public AutoValue_SoftTokenDatosEmailNavigator(OnCompleteValidateEmailListener mlistener) {
    super(mlistener);
  }

  public static final Parcelable.Creator<AutoValue_SoftTokenDatosEmailNavigator> CREATOR =
      new Parcelable.Creator<AutoValue_SoftTokenDatosEmailNavigator>() {
        @Override
        public AutoValue_SoftTokenDatosEmailNavigator createFromParcel(Parcel in) {
          // Reads exactly one Parcelable, matching the single writeParcelable call, and casts it
          // back to the listener type.
          return new AutoValue_SoftTokenDatosEmailNavigator(
              (OnCompleteValidateEmailListener) in.readParcelable(
                  SoftTokenDatosEmailNavigator.class.getClassLoader()));
        }
        @Override
        public AutoValue_SoftTokenDatosEmailNavigator[] newArray(int size) {
          return new AutoValue_SoftTokenDatosEmailNavigator[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mlistener, flags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the written content carries no special flags such as file descriptors.
    return 0;
  }
}
