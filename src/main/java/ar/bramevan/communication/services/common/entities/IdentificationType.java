/*
 * Represents an identification type as an EnumJsonStructure code entry under the
 * identificationType root. It can be built empty, from four explicit values, from JSON or from a
 * Parcel. Its toString yields the long description.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class IdentificationType  extends EnumJsonStructure implements Parcelable{


    public IdentificationType() {
    }

    /**
     * Builds an entry straight from its four values without JSON, in the same order as the Parcel
     * layout.
     */
    public IdentificationType(String mnemonic, String shortDesc, String longDesc, String originalCodes) {
        super(mnemonic, shortDesc, longDesc, originalCodes);
    }

    @Override
    @NonNull
    public String getRootPath() {
        return "identificationType";
    }

    public IdentificationType(@NonNull JsonObject json) {
        super(json);
    }

    public IdentificationType(Parcel in) {
        super(in);
    }

    /**
     * Anything that displays this object through toString shows longDesc, which is null if never
     * set.
     */
    @Override
    public String toString() {
        return longDesc;
    }

    public static final Parcelable.Creator<IdentificationType> CREATOR = new Parcelable.Creator<IdentificationType>() {
        public IdentificationType createFromParcel(Parcel in) {
            return new IdentificationType(in);
        }

        public IdentificationType[] newArray(int size) {
            return new IdentificationType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the superclass Parcel constructor's read order.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }
}
