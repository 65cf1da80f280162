/*
 * Makes the loan offer concrete and Parcelable, writing the flag and then the amount, and reading
 * them back in that same order through CREATOR.
 */
package ar.bramevan.custom.globalPosition.model;

import android.os.Parcel;

public final class AutoValue_LoanOffer extends $AutoValue_LoanOffer {

    public AutoValue_LoanOffer(
            boolean showOffer,
            double amount) {
        super(showOffer, amount);
    }

    public static final Creator<AutoValue_LoanOffer> CREATOR = new Creator<AutoValue_LoanOffer>() {
        @Override
        public AutoValue_LoanOffer createFromParcel(Parcel in) {
            // Reads must follow the writeToParcel order; the flag travels as an int, and any value
            // other than 1 becomes false.
            return new AutoValue_LoanOffer(
                    in.readInt() == 1,
                    in.readDouble()
            );
        }

        @Override
        public AutoValue_LoanOffer[] newArray(int size) {
            return new AutoValue_LoanOffer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showOffer ? 1 : 0);
        dest.writeDouble(amount);
    }
}
