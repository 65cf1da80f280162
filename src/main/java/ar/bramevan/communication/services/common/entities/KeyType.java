/*
 * Represents a key type as an enumeration-style value under the keyType root, with Parcelable
 * support. JSON building is inherited unchanged, and reading from a Parcel is delegated to
 * EnumJsonStructure.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class KeyType extends EnumJsonStructure implements Parcelable {
    public static String ROOT_PATH = "keyType";

    public static final Creator<KeyType> CREATOR = new Creator<KeyType>() {
        @Override
        public KeyType createFromParcel(Parcel in) {
            return new KeyType(in);
        }

        @Override
        public KeyType[] newArray(int size) {
            return new KeyType[size];
        }
    };

    public KeyType() {
        super();
    }

    @Override
    public void buildJson() {
        // Defers entirely to the inherited JSON building, which uses getRootPath to place its
        // values under keyType.
        super.buildJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order here (mnemonic, shortDesc, longDesc, originalCodes) must match what the
        // superclass Parcel constructor reads.
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    public KeyType(Parcel in) {
        super(in);
    }
}
