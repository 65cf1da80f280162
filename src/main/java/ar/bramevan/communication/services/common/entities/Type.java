/*
 * Generic enum-like type under the root path "type", built empty, from JSON or from a Parcel, with
 * all field handling inherited.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class Type extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "type";
    public Type() {
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    public Type(JsonObject json) {
        super(json);
    }

    /**
     * The four inherited strings go out in the order mnemonic, shortDesc, longDesc, originalCodes,
     * matching what Type(Parcel) reads through the superclass.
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

    public Type(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}
