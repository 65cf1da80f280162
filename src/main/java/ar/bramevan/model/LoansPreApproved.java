/*
 * An enumeration entry with no fields beyond EnumItem's. It reports "loan" as its enum type and
 * parcels only the base strings.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoansPreApproved extends EnumItem implements Parcelable {
    public static final String ROOT = "loan";

    @Override
    public String getEnumType() {
        return ROOT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The six base strings start empty. With no JSON constructor here, loadFromJson is what fills
     * it.
     */
    public LoansPreApproved() {
    }

    /**
     * Reads exactly the strings that the inherited writeToParcel writes.
     */
    public LoansPreApproved(Parcel in) {
        super(in);
    }

    public static final Creator<LoansPreApproved> CREATOR = new Creator<LoansPreApproved>() {
        @Override
        public LoansPreApproved createFromParcel(Parcel in) {
            return new LoansPreApproved(in);
        }

        @Override
        public LoansPreApproved[] newArray(int size) {
            return new LoansPreApproved[size];
        }
    };
}
