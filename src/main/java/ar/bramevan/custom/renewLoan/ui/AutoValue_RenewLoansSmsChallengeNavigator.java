/*
 * Makes the navigator Parcelable by writing its listener as one nested Parcelable and reading it
 * back through CREATOR. The listener type must therefore itself be Parcelable. A null read back
 * fails in the base constructor's null check.
 */
package ar.bramevan.custom.renewLoan.ui;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public final class AutoValue_RenewLoansSmsChallengeNavigator
    extends $AutoValue_RenewLoansSmsChallengeNavigator {

  public static final Parcelable.Creator<AutoValue_RenewLoansSmsChallengeNavigator>
      CREATOR =
          new Parcelable.Creator<AutoValue_RenewLoansSmsChallengeNavigator>() {

            @Override
            public AutoValue_RenewLoansSmsChallengeNavigator createFromParcel(
                android.os.Parcel in) {
              return new AutoValue_RenewLoansSmsChallengeNavigator(
                  (OnInsertCompleteValidateSmsListener) in.readParcelable(RenewLoansSmsChallengeNavigator.class.getClassLoader()));
            }

            @Override
            public AutoValue_RenewLoansSmsChallengeNavigator[] newArray(int size) {
              return new AutoValue_RenewLoansSmsChallengeNavigator[size];
            }
          };

  public AutoValue_RenewLoansSmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
    super(mlistener);
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are flagged.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeParcelable(mlistener, flags);
  }
}
