/*
 * Represents a mandate status as an enumeration-style value built by EnumJsonStructure from JSON
 * or from a Parcel. Its JSON root is the literal "mandateStatus" returned by getRootPath, since no
 * ROOT_PATH constant is declared.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Mandate Status.
 */
public class MandateStatus extends EnumJsonStructure implements Parcelable {

    public static final Creator<MandateStatus> CREATOR = new Creator<MandateStatus>() {
        @Override
        public MandateStatus createFromParcel(Parcel in) {
            return new MandateStatus(in);
        }

        @Override
        public MandateStatus[] newArray(int size) {
            return new MandateStatus[size];
        }
    };

    public MandateStatus(final JsonObject jStruct) {
        super(jStruct);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // These writes must stay in the order the superclass Parcel constructor reads them.
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    public MandateStatus(Parcel in) {
        super(in);
    }

    public MandateStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "mandateStatus";
    }
}
