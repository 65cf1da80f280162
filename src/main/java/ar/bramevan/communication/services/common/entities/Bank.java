/*
 * Enumeration-style bank value that stores only the four inherited strings, placed under the root
 * path "bank". Construction from JSON or a Parcel is handed to EnumJsonStructure.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class Bank extends EnumJsonStructure implements Parcelable {
    public Bank( ) {
        super();
    }

    public Bank(JsonObject json) {
        super(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mnemonic, shortDesc, longDesc, originalCodes must be the order super(in) reads
        // in the Parcel constructor.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "bank";
    }

    public Bank(Parcel in) {
        super(in);
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
