/*
 * Enum-style JSON entity rooted at "eCheckDateType", whose fields, JSON paths and parcel reading
 * all come from EnumJsonStructure. It can be created empty or rebuilt from a Parcel, and has no
 * JSON constructor of its own.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;

import androidx.annotation.NonNull;

public class ECheckDateType extends EnumJsonStructure {

    static final
    public Creator<ECheckDateType> CREATOR = new Creator<ECheckDateType>() {
        public ECheckDateType createFromParcel(Parcel in) {
            return new ECheckDateType(in);
        }
        public ECheckDateType[] newArray(int size) {
            return new ECheckDateType[size];
        }
    };

    public ECheckDateType() {}

    @Override
    public void buildJson() {
        super.buildJson();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "eCheckDateType";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mnemonic);
        parcel.writeString(shortDesc);
        parcel.writeString(longDesc);
        parcel.writeString(originalCodes);
    }

    public ECheckDateType(Parcel in){
        super(in);
    }
}
