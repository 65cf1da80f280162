/*
 * Gives the renewal offer a concrete Parcelable form that stores the flag as a 1/0 int followed by
 * the amount as a double.
 */
package ar.bramevan.custom.globalPosition.model;

import android.os.Parcel;

public final class AutoValue_RenewLoanOffer extends $AutoValue_RenewLoanOffer {

    public AutoValue_RenewLoanOffer(
            boolean showOffer,
            double amount) {
        super(showOffer, amount);
    }

    public static final Creator<AutoValue_RenewLoanOffer> CREATOR = new Creator<AutoValue_RenewLoanOffer>() {
        @Override
        public AutoValue_RenewLoanOffer createFromParcel(Parcel in) {
            // Reads in write order: the int flag first, where only 1 means true, then the double.
            return new AutoValue_RenewLoanOffer(
                    in.readInt() == 1,
                    in.readDouble()
            );
        }

        @Override
        public AutoValue_RenewLoanOffer[] newArray(int size) {
            return new AutoValue_RenewLoanOffer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showOffer ? 1 : 0);
        dest.writeDouble(amount);
    }
}
