/*
 * Holds a single address string, filled either from a JSON object or from an Android Parcel, and
 * written back to a Parcel so it can travel between components as a Parcelable; Customer nests it.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Address implements Parcelable {
    public String exactAddress;

    public Address() {}

    /**
     * A null JSON object leaves exactAddress null; otherwise the value is read with an
     * empty-string default.
     */
    public Address(JsonObject jo) {
        if (jo != null) {
            this.exactAddress = jo.getString("exactAddress", "");
        }
    }

    /**
     * Reads the one string that writeToParcel writes; CREATOR calls this.
     */
    public Address(Parcel in) {
        this.exactAddress = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exactAddress);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
