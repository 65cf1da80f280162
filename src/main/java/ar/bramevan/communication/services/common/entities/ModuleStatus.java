/*
 * An EnumJsonStructure with the root path moduleStatus that can travel through a Parcel; it adds
 * no fields of its own.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ModuleStatus extends EnumJsonStructure implements Parcelable {

    public ModuleStatus() {
        super();
    }

    public ModuleStatus(Parcel in) {
        super(in);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "moduleStatus";
    }

    public static final Creator<ModuleStatus> CREATOR = new Creator<ModuleStatus>() {
        @Override
        public ModuleStatus createFromParcel(Parcel in) {
            return new ModuleStatus(in);
        }

        @Override
        public ModuleStatus[] newArray(int size) {
            return new ModuleStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four inherited strings while the Parcel constructor leaves all reading to
     * super(in), so this order has to match what that parent constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }
}
