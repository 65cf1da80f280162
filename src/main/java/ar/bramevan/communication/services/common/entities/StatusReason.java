/*
 * Enum-like status reason whose root path is the public ROOT_PATH "statusReason", built from JSON
 * or from a Parcel; it has no no-argument constructor.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class StatusReason extends EnumJsonStructure implements Parcelable {
    public static final String ROOT_PATH = "statusReason";

    public StatusReason(final JsonObject json) {
        super(json);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    public StatusReason(final Parcel in) {
        super(in);
    }

    /**
     * Writes mnemonic, shortDesc, longDesc, originalCodes. StatusReason(Parcel) relies on the
     * superclass reading them back in this order, and CREATOR is the only route to it from a
     * Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusReason> CREATOR = new Creator<StatusReason>() {
        @Override
        public StatusReason createFromParcel(Parcel parcel) {
            return new StatusReason(parcel);
        }

        @Override
        public StatusReason[] newArray(int i) {
            return new StatusReason[i];
        }
    };
}
