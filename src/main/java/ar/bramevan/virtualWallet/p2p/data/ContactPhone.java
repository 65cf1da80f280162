/*
 * Parcelable holder for a single phone number, sent as one string, so the parcel constructor and
 * writeToParcel must stay symmetric.
 */
package ar.bramevan.virtualWallet.p2p.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactPhone implements Parcelable {

    public static final String ROOT_PATH = "contactPhone";

    public String phoneNumber;

    public ContactPhone() {
    }

    @Override
    public String toString() {
        // StringBuilder renders a null phoneNumber as the text null instead of throwing.
        return new StringBuilder()
                .append(phoneNumber)
                .append("")
                .toString();
    }


    // Parcelling part

    public ContactPhone(Parcel in) {
        // Expects the parcel to be positioned at the string that writeToParcel wrote.
        phoneNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
    }

    @SuppressWarnings("unused")
    public static final Creator<ContactPhone> CREATOR = new Creator<ContactPhone>() {
        @Override
        public ContactPhone createFromParcel(Parcel in) {
            return new ContactPhone(in);
        }

        @Override
        public ContactPhone[] newArray(int size) {
            return new ContactPhone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
