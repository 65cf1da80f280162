/*
 * A numbered string value that can be passed as a Parcel and written into JSON under the
 * "stringEntry" root path. The parcel layout is order first, then value, and the Parcel
 * constructor reads them back in that order.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class StringEntry extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH            = "stringEntry";

    public String order;
    public String value;

    public StringEntry() {}

    /** An entry holding value at position order (counted from "1"). */
    public static StringEntry create(String value, String order) {
        StringEntry entry = new StringEntry();
        entry.value = value;
        entry.order = order;
        return entry;
    }

    public StringEntry(Parcel in) {
        order = in.readString();
        value = in.readString();
    }

    @Override
    public void buildJson(){
        // The keys join ROOT_PATH with each field name, giving "stringEntry.order" and
        // "stringEntry.value".
        putValue(ROOT_PATH + ".order", order);
        putValue(ROOT_PATH + ".value", value);
    }

    @Override
    public String toString() {
        // For order "1" and value "4509" this gives "1-4509"; a null field prints as "null".
        return order + "-" + value;
    }

    public static final Creator<StringEntry> CREATOR = new Creator<StringEntry>() {

        @Override
        public StringEntry createFromParcel(final Parcel source) {
            return new StringEntry(source);
        }

        @Override
        public StringEntry[] newArray(final int size) {
            return new StringEntry[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(order);
        dest.writeString(value);
    }

}
