/*
 * Concrete Parcelable form of SoftTokenSmsChallengeNavigator. writeToParcel writes its single SMS
 * listener with writeParcelable, and CREATOR reads it back with the navigator class's loader and
 * routes it through the null-checking base constructor.
 */
package ar.bramevan.custom.softToken;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public final class AutoValue_SoftTokenSmsChallengeNavigator extends $AutoValue_SoftTokenSmsChallengeNavigator {

  public AutoValue_SoftTokenSmsChallengeNavigator(OnInsertCompleteValidateSmsListener mlistener) {
    super(mlistener);
  }

  public static final Parcelable.Creator<AutoValue_SoftTokenSmsChallengeNavigator> CREATOR =
      new Parcelable.Creator<AutoValue_SoftTokenSmsChallengeNavigator>() {
        @Override
        public AutoValue_SoftTokenSmsChallengeNavigator createFromParcel(Parcel in) {
          // Reads exactly one Parcelable, matching the single writeParcelable call, and casts it
          // back to the listener type.
          return new AutoValue_SoftTokenSmsChallengeNavigator(
              (OnInsertCompleteValidateSmsListener) in.readParcelable(
                  SoftTokenSmsChallengeNavigator.class.getClassLoader()));
        }
        @Override
        public AutoValue_SoftTokenSmsChallengeNavigator[] newArray(int size) {
          return new AutoValue_SoftTokenSmsChallengeNavigator[size];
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
