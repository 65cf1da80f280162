/*
 * Enum-style JSON entity rooted at "endorsementType", built empty, from JSON or from a Parcel.
 * EnumJsonStructure does the parsing, path handling and parcel reading.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.JsonObject;

public class EndorsementType extends EnumJsonStructure implements Parcelable{

    public EndorsementType(){}

    public EndorsementType(@Nullable JsonObject fromJson) {
        super(fromJson);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "endorsementType";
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

    /**
     * The creator is declared with the raw Parcelable.Creator type, so its methods return Object.
     * createFromParcel still produces an EndorsementType through the Parcel constructor.
     */
    public static final Parcelable.Creator<EndorsementType> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new EndorsementType(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new EndorsementType[i];
        }
    };

    public EndorsementType(Parcel in) {
        super(in);
    }
}
