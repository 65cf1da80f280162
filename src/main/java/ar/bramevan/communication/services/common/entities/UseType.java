/*
 * Enum-like use type under the root path "useType" that can be parceled but has no JSON
 * constructor.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class UseType extends EnumJsonStructure implements Parcelable {

    /**
     * Overrides the base builder without calling super, so none of the inherited building runs for
     * a use type, whereas ResidenceCode and TransactionType call super.buildJson().
     */
    @Override
    public void buildJson() {
        // Nothing to add
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "useType";
    }

    /**
     * Uses a fixed field order that it shares with UseType(Parcel).
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mnemonic);
        parcel.writeString(shortDesc);
        parcel.writeString(longDesc);
        parcel.writeString(originalCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UseType() { }

    public UseType(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<UseType> CREATOR = new Creator<UseType>() {
        @Override
        public UseType createFromParcel(Parcel in) {
            return new UseType(in);
        }

        @Override
        public UseType[] newArray(int size) {
            return new UseType[size];
        }
    };
}
