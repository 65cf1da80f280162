/*
 * Holds a code/value pair that is read from a JsonObject, copied through a Parcel and written back
 * as JSON under "paidReference.code" and "paidReference.value".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Reference extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "paidReference";

    public String code;
    public String value;

    /**
     * With a null object both fields stay null. Otherwise a missing key gives an empty string, so
     * fields built from a non-null object are never null.
     */
    public Reference(final JsonObject json) {
        if (null != json) {
            code = json.optString ("code", "");
            value = json.optString ("value", "");
        }
    }

    public Reference () { }

    /**
     * Reads code then value, the order in which writeToParcel writes them.
     */
    public Reference(Parcel in) {
        code = in.readString();
        value = in.readString();
    }

    @Override
    public void buildJson() {
        putValue (ROOT_PATH + ".code", code);
        putValue (ROOT_PATH + ".value", value);
    }

    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {
            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(value);
    }
}
