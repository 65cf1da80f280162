/*
 * Holds a zip code entry made of the inherited descriptive strings plus a zipCodeId, loaded from a
 * JSON object or an Android Parcel and written back out to JSON or to a Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class ZipCode extends EnumJsonStructure implements Parcelable {

    public static final Creator<ZipCode> CREATOR = new Creator() {
        @Override
        public ZipCode createFromParcel(Parcel in) {
            return new ZipCode(in);
        }

        @Override
        public ZipCode[] newArray(int size) {
            return new ZipCode[size];
        }
    };

    public String zipCodeId;
    public final static String ROOT_PATH = "zipCode";

    public ZipCode(JsonObject zipCode) {
        super(zipCode);
        if(zipCode != null) {
            // A missing key gives an empty string, while a null object leaves zipCodeId null.
            zipCodeId = zipCode.optString("zipCodeId", "");
        }
    }

    @Override
    public void buildJson(){
        super.buildJson();
        // Adds the dotted key zipCode.zipCodeId after the superclass has built its own part.
        putValue(ROOT_PATH + "." + "zipCodeId", zipCodeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
        // Written after the four inherited strings, and the Parcel constructor reads it after
        // super(in), so both orders must stay matched.
        dest.writeString(zipCodeId);
    }

    public ZipCode(Parcel in) {
        super(in);
        zipCodeId = in.readString();
    }

    @Override
    @NonNull
    public String getRootPath() {
        return ROOT_PATH;
    }
}
