/*
 * Parcelable concrete form of ActivateQRNavigator: the parcel carries only the listener, written
 * with writeParcelable and read back with readParcelable using ActivateQRNavigator's class loader,
 * then passed through the null-checking superclass constructor.
 */
package ar.bramevan.custom.modoAcceptor;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public final class AutoValue_ActivateQRNavigator extends $AutoValue_ActivateQRNavigator {
  public static final Parcelable.Creator<AutoValue_ActivateQRNavigator> CREATOR
      = new Parcelable.Creator<AutoValue_ActivateQRNavigator>() {
          @Override
          public AutoValue_ActivateQRNavigator createFromParcel(Parcel in) {
            // If the parcel yields null for the listener, the superclass constructor throws
            // NullPointerException instead of building a navigator.
            return new AutoValue_ActivateQRNavigator(
                (OnCompleteValidateEmailListener) in.readParcelable(
                    ActivateQRNavigator.class.getClassLoader()));
          }

          @Override
          public AutoValue_ActivateQRNavigator[] newArray(int size) {
            return new AutoValue_ActivateQRNavigator[size];
          }
      };

  public AutoValue_ActivateQRNavigator(
      OnCompleteValidateEmailListener mlistener) {
    super(mlistener);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single write must stay in step with the single read in createFromParcel.
    dest.writeParcelable(mlistener, flags);
  }
}
