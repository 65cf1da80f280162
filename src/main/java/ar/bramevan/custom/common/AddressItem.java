/*
 * Holds four address strings and moves them through a Parcel. The constructor reads and
 * writeToParcel writes in the order locality, province, country, streetExtension, which differs
 * from the field declaration order. The two must stay aligned, or the values land in the wrong
 * fields.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressItem implements Parcelable {

    public String streetExtension;
    public String locality;
    public String province;
    public String country;

    public AddressItem() { }

    /**
     * The read order must match writeToParcel, and streetExtension comes last even though it is
     * declared first.
     */
    public AddressItem(Parcel in) {
        locality = in.readString();
        province = in.readString();
        country = in.readString();
        streetExtension = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locality);
        dest.writeString(province);
        dest.writeString(country);
        dest.writeString(streetExtension);
    }

    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel in) {
            return new AddressItem(in);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };
}
