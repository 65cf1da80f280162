/*
 * Wraps a fund type code entry from EnumJsonStructure under the fundType root. It is built from a
 * JsonObject or a Parcel through the superclass and parceled back as its four inherited strings.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class FundType extends EnumJsonStructure {
    @Override
    @NonNull
    public String getRootPath() {
        return "fundType";
    }

    public FundType(@NonNull JsonObject json) {
        // There is no no-arg constructor, so a FundType comes only from JSON or a Parcel.
        super(json);
    }

    public FundType(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same four-field layout as the other EnumJsonStructure entries; this order must match
        // what the superclass Parcel constructor reads.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    public static final Parcelable.Creator<FundType> CREATOR = new Parcelable.Creator<FundType>() {
        @Override
        public FundType createFromParcel(Parcel in) {
            return new FundType(in);
        }

        @Override
        public FundType[] newArray(int size) {
            return new FundType[size];
        }
    };
}
