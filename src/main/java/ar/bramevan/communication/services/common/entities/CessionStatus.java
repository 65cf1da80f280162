/*
 * An enumeration-style cession status rooted at "cessionStatus". Its mnemonic, descriptions and
 * codes are kept in the inherited EnumJsonStructure fields, and construction from JSON or from a
 * Parcel is left to the parent.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class CessionStatus extends EnumJsonStructure implements Parcelable {

    @NonNull
    @Override
    public String getRootPath() {
        return "cessionStatus";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Main constructor
     * @param jsonDetails
     */
    public CessionStatus(final JsonObject jsonDetails) {
        super(jsonDetails);
    }

    /**
     * The four inherited strings go out in this fixed order, which the parent Parcel constructor
     * behind CessionStatus(Parcel) must read back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }


    public CessionStatus(Parcel in) {
        super(in);
    }

    public static final Creator<CessionStatus> CREATOR = new Creator<CessionStatus>() {
        @Override
        public CessionStatus createFromParcel(Parcel in) {
            return new CessionStatus(in);
        }

        @Override
        public CessionStatus[] newArray(int size) {
            return new CessionStatus[size];
        }
    };

}
