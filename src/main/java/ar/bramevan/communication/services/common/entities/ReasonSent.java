/*
 * Enum-like code for a sent reason, built empty, from a JsonObject or from a Parcel, with JSON
 * handling left to EnumJsonStructure under the root path "reasonSent".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class ReasonSent extends EnumJsonStructure implements Parcelable {

    @NonNull
    @Override
    public String getRootPath() {
        return "reasonSent";
    }

    /**
     * Writes the four inherited strings as mnemonic, shortDesc, longDesc, originalCodes; the
     * superclass Parcel constructor used by ReasonSent(Parcel) has to read them back in that
     * order.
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

    public ReasonSent() { }

    public ReasonSent(JsonObject json) {
        super(json);
    }

    public ReasonSent(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<ReasonSent> CREATOR = new Creator<ReasonSent>() {
        @Override
        public ReasonSent createFromParcel(Parcel in) {
            return new ReasonSent(in);
        }

        @Override
        public ReasonSent[] newArray(int size) {
            return new ReasonSent[size];
        }
    };
}
