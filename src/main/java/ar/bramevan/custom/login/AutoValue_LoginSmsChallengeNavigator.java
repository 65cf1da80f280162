/*
 * Parcelable value holding a single OnInsertCompleteValidateSmsListener, which
 * LoginSmsChallengeNavigator hands its SMS result to; writeToParcel and CREATOR.createFromParcel
 * must stay mirror images so the listener survives being sent through a Parcel.
 */
package ar.bramevan.custom.login;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public final class AutoValue_LoginSmsChallengeNavigator extends $AutoValue_LoginSmsChallengeNavigator {

  public static final Parcelable.Creator<AutoValue_LoginSmsChallengeNavigator> CREATOR = new Parcelable.Creator<AutoValue_LoginSmsChallengeNavigator>() {
    @SuppressWarnings("unchecked")
    @Override
    public AutoValue_LoginSmsChallengeNavigator createFromParcel(Parcel in) {
      // Reads back the one parcelable that writeToParcel writes, using the abstract class's loader
      // so the listener's concrete class can be found.
      return new AutoValue_LoginSmsChallengeNavigator(
        (OnInsertCompleteValidateSmsListener) in.readParcelable(LoginSmsChallengeNavigator.class.getClassLoader()));
    }

    @Override
    public AutoValue_LoginSmsChallengeNavigator[] newArray(int size) {
      return new AutoValue_LoginSmsChallengeNavigator[size];
    }
  };

  public AutoValue_LoginSmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
    super(mlistener);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mlistener, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
