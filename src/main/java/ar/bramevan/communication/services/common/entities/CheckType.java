/*
 * Wraps a check type value, whose fields come from EnumJsonStructure, so it can be built from a
 * JsonObject or passed between Android components as a Parcelable. The Parcel constructor hands
 * reading to the superclass, so writeToParcel must write the inherited strings in the same order.
 * getRootPath supplies the "checkType" key under which the superclass nests its data.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Check Type component
 */
public class CheckType extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "checkType";

    public CheckType(Parcel in) {
        super(in);
    }

    /**
     * Android uses CREATOR to rebuild instances, calling the Parcel constructor once for each
     * object.
     */
    public static final Creator<CheckType> CREATOR = new Creator<CheckType>() {
        @Override
        public CheckType createFromParcel(Parcel in) {
            return new CheckType(in);
        }

        @Override
        public CheckType[] newArray(int size) {
            return new CheckType[size];
        }
    };

    public CheckType (JsonObject pJson){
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
