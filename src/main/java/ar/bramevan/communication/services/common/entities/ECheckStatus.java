/*
 * Enum-style JSON entity rooted at "eCheckStatus". Unlike the date and role types, it also offers
 * a JSON constructor. All parsing, path building and parcel reading is done by EnumJsonStructure,
 * and this class only supplies the root key and the creator.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.JsonObject;

public class ECheckStatus extends EnumJsonStructure implements Parcelable {

    static final
    public Creator<ECheckStatus> CREATOR = new Creator<ECheckStatus>() {
        public ECheckStatus createFromParcel(Parcel in) {
            return new ECheckStatus(in);
        }
        public ECheckStatus[] newArray(int size) {
            return new ECheckStatus[size];
        }
    };

    @Override
    public void buildJson() {
        super.buildJson();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "eCheckStatus";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same four strings in the order the base Parcel constructor reads them.
        parcel.writeString(mnemonic);
        parcel.writeString(shortDesc);
        parcel.writeString(longDesc);
        parcel.writeString(originalCodes);
    }

    public ECheckStatus(Parcel in){
        super(in);
    }

    public ECheckStatus(){
        super();
    }

    /**
     * Passes the object to the base constructor. That constructor stores mnemonic even when it is
     * empty, but skips empty descriptions and codes, leaving those fields null.
     */
    public ECheckStatus(@Nullable JsonObject fromJson){
        super(fromJson);
    }
}
