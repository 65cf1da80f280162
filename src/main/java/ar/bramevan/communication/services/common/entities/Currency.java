/*
 * Wraps a currency value from EnumJsonStructure. It can be created empty, parsed from a JsonObject
 * or rebuilt from a Parcel, and the superclass nests it under "currency". writeToParcel writes the
 * four inherited strings in the order the superclass Parcel constructor reads them.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Currency component
 */
public class Currency extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "currency";
    /**
     * This is a type attribute key and value in the same form CreditCard uses for its isCompany
     * XML attribute, but with java.lang.String as the value.
     */
    public static final String TYPE = "type";
    public static final String STRING_TYPE = "java.lang.String";

    public Currency() { }

    public Currency (JsonObject pJson){
        super(pJson);
    }

    public Currency(Parcel in) {
        super(in);
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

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
