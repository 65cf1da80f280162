/*
 * Enum-like rescue type under the root path "rescueType" whose toString shows its short
 * description, built empty, from JSON or from a Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class RescueType extends EnumJsonStructure implements Parcelable {

    @NonNull
    @Override
    public String getRootPath() {
        return "rescueType";
    }

    /**
     * Returns the inherited shortDesc, so anything that prints or lists a RescueType through
     * toString shows the short description rather than the mnemonic.
     */
    @NonNull
    @Override
    public String toString() {
        return shortDesc;
    }

    public RescueType() { }

    public RescueType(JsonObject json) {
        super(json);
    }

    /**
     * Writes the four inherited strings in a fixed order, which RescueType(Parcel), through the
     * superclass, must read back the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mnemonic);
        parcel.writeString(shortDesc);
        parcel.writeString(longDesc);
        parcel.writeString(originalCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RescueType(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<RescueType> CREATOR = new Creator<RescueType>() {
        @Override
        public RescueType createFromParcel(Parcel in) {
            return new RescueType(in);
        }

        @Override
        public RescueType[] newArray(int size) {
            return new RescueType[size];
        }
    };
}
