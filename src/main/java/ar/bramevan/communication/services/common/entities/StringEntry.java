/*
 * Key/value string pair that keeps the JsonObject it was parsed from, can be parceled and rebuilt
 * as JSON under "stringEntry", and prints as its value.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class StringEntry extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH   = "stringEntry";

    public String key;
    public String value;

    /**
     * Besides reading key and value, this stores the source object in the inherited json field, so
     * the instance starts out holding its parsed JSON. A null object leaves json and both fields
     * untouched.
     */
    public StringEntry(final JsonObject json) {
        if (null != json) {
            this.json = json;
            key = json.optString ("key", "");
            value = json.optString ("value", "");
        }
    }

    /**
     * The stored JSON object is not parceled; only key and value are read back.
     */
    public StringEntry(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void buildJson() {
        putValue (ROOT_PATH + ".key", key);
        putValue (ROOT_PATH + ".value", value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public String toString() {
        return value;
    }

    public StringEntry( ) {

    }

    public static final Creator<StringEntry> CREATOR = new Creator<StringEntry>() {
        @Override
        public StringEntry createFromParcel(Parcel in) {
            return new StringEntry (in);
        }

        @Override
        public StringEntry[] newArray(int size) {
            return new StringEntry [size];
        }
    };
}
