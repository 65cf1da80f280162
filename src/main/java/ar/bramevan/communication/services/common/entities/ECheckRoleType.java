/*
 * Enum-style JSON entity rooted at "eCheckRoleType", built either empty or from a Parcel.
 * EnumJsonStructure supplies the fields, the path building in buildJson and the parcel reading.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;

import androidx.annotation.NonNull;

public class ECheckRoleType extends EnumJsonStructure {

    static final
    public Creator<ECheckRoleType> CREATOR = new Creator<ECheckRoleType>() {
        public ECheckRoleType createFromParcel(Parcel in) {
            return new ECheckRoleType(in);
        }
        public ECheckRoleType[] newArray(int size) {
            return new ECheckRoleType[size];
        }
    };

    public ECheckRoleType() {}

    @Override
    public void buildJson() {
        super.buildJson();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "eCheckRoleType";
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

    public ECheckRoleType(Parcel in){
        super(in);
    }
}
