/*
 * Represents an identification channel as an EnumJsonStructure code entry under the
 * identificationChannel root. It is built from JSON or a Parcel through the superclass, or left
 * empty by the no-arg constructor, and parceled as its four inherited strings via CREATOR.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class IdentificationChannel  extends EnumJsonStructure implements Parcelable{

    /**
     * Leaves every inherited field unset, for callers that fill the entry themselves.
     */
    public IdentificationChannel() {
    }

    @Override
    @NonNull
    public String getRootPath() {
        return "identificationChannel";
    }

    public IdentificationChannel(@NonNull JsonObject json) {
        super(json);
    }

    public IdentificationChannel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IdentificationChannel> CREATOR = new Parcelable.Creator<IdentificationChannel>() {
        public IdentificationChannel createFromParcel(Parcel in) {
            return new IdentificationChannel(in);
        }

        public IdentificationChannel[] newArray(int size) {
            return new IdentificationChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mnemonic, short description, long description and original codes are written in this
        // order, which the superclass Parcel constructor must read back identically.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }
}
