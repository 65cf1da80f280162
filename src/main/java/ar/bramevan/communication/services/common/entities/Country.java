/*
 * Wraps a country value from EnumJsonStructure. It can be built from a JsonObject or a Parcel, and
 * the superclass nests it under "country". writeToParcel emits the four inherited strings in the
 * order the superclass Parcel constructor reads them, so a new inherited field must be added on
 * both sides at the same position.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Country component
 */
public class Country extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "country";

    public Country(Parcel in) {
        super(in);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Country(JsonObject pJson){
        super(pJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as EnumJsonStructure(Parcel) reads them back.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

}
