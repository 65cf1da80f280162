/*
 * Makes the navigator Parcelable so it can be stored in a Bundle. writeToParcel writes the
 * listener as its only value, and CREATOR reads that one value back in the same position,
 * rebuilding the object through the superclass constructor and its null check. The read and write
 * sides must stay in step if a field is added.
 */
package ar.bramevan.custom.personalLoans;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public final class AutoValue_PersonalLoansSmsChallengeNavigator extends $AutoValue_PersonalLoansSmsChallengeNavigator {
    public static final Parcelable.Creator<AutoValue_PersonalLoansSmsChallengeNavigator> CREATOR
            = new Parcelable.Creator<AutoValue_PersonalLoansSmsChallengeNavigator>() {
        @Override
        public AutoValue_PersonalLoansSmsChallengeNavigator createFromParcel(Parcel in) {
            return new AutoValue_PersonalLoansSmsChallengeNavigator(
                    (OnInsertCompleteValidateSmsListener) in.readParcelable(PersonalLoansSmsChallengeNavigator.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_PersonalLoansSmsChallengeNavigator[] newArray(int size) {
            return new AutoValue_PersonalLoansSmsChallengeNavigator[size];
        }
    };

    public AutoValue_PersonalLoansSmsChallengeNavigator(
            OnInsertCompleteValidateSmsListener mlistener) {
        super(mlistener);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mlistener, flags);
    }
}
