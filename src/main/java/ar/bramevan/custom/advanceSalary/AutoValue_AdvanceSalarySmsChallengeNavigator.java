/*
 * Concrete AutoValue navigator that holds an OnInsertCompleteValidateSmsListener and makes it
 * Parcelable, so the navigator can be written to a Parcel and rebuilt with the same listener.
 */
package ar.bramevan.custom.advanceSalary;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public final class AutoValue_AdvanceSalarySmsChallengeNavigator extends $AutoValue_AdvanceSalarySmsChallengeNavigator {

    public static final Parcelable.Creator<AutoValue_AdvanceSalarySmsChallengeNavigator> CREATOR = new Parcelable.Creator<AutoValue_AdvanceSalarySmsChallengeNavigator>() {
        @Override
        public AutoValue_AdvanceSalarySmsChallengeNavigator createFromParcel(Parcel in) {
            // Reads back the single field that writeToParcel writes, using this class's loader to
            // resolve the listener's class.
            return new AutoValue_AdvanceSalarySmsChallengeNavigator((OnInsertCompleteValidateSmsListener) in.readParcelable(AdvanceSalarySmsChallengeNavigator.class.getClassLoader()));
        }

        @Override
        public AutoValue_AdvanceSalarySmsChallengeNavigator[] newArray(int size) {
            return new AutoValue_AdvanceSalarySmsChallengeNavigator[size];
        }
    };

    public AutoValue_AdvanceSalarySmsChallengeNavigator(final OnInsertCompleteValidateSmsListener paramOnInsertCompleteValidateSmsListener) {
        super(paramOnInsertCompleteValidateSmsListener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the listener is written, in the same single-field order that createFromParcel
        // reads.
        dest.writeParcelable(mlistener, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
