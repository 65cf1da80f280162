/*
 * An enumeration-style character type rooted at "characterType". Its data is held in the inherited
 * EnumJsonStructure fields and filled by the parent constructors from JSON or from a Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class CharacterType extends EnumJsonStructure implements Parcelable {

    @NonNull
    @Override
    public String getRootPath() {
        return "characterType";
    }

    public CharacterType(JsonObject jsonObject) {
        super(jsonObject);
    }

    /**
     * The order of these four writes must stay aligned with what the parent Parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    public CharacterType(Parcel in) {
        super(in);
    }

    public static final Creator<CharacterType> CREATOR = new Creator<CharacterType>() {
        @Override
        public CharacterType createFromParcel(Parcel in) {
            return new CharacterType(in);
        }

        @Override
        public CharacterType[] newArray(int size) {
            return new CharacterType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
