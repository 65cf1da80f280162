/*
 * Parcelable form of the summaries reply: two strings, accountSummaries and creditCardSummaries,
 * written and read in one fixed order.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_GetSummariesRes_Success extends $AutoValue_GetSummariesRes_Success {

    /**
     * Reads in the order writeToParcel writes: accountSummaries, then creditCardSummaries.
     */
    public static final Parcelable.Creator<AutoValue_GetSummariesRes_Success> CREATOR
            = new Parcelable.Creator<AutoValue_GetSummariesRes_Success>() {
        @Override
        public AutoValue_GetSummariesRes_Success createFromParcel(Parcel in) {
            return new AutoValue_GetSummariesRes_Success(in.readString(), in.readString());
        }

        @Override
        public AutoValue_GetSummariesRes_Success[] newArray(int size) {
            return new AutoValue_GetSummariesRes_Success[size];
        }
    };

    public AutoValue_GetSummariesRes_Success(String accountSummaries, String creditCardSummaries) {
        super(accountSummaries, creditCardSummaries);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so a swapped order here would not fail; it would exchange the
        // two summaries on the reading side. writeString and readString also carry null values
        // through.
        dest.writeString(accountSummaries);
        dest.writeString(creditCardSummaries);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

}
