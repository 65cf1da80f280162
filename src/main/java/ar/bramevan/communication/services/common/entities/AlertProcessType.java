/*
 * Enumeration-style alert process type whose four inherited strings are parceled in a fixed order
 * under the root path "alertProcessType". It also declares the nested AlertOperation names.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class AlertProcessType extends EnumJsonStructure implements Parcelable {
    public AlertProcessType(JsonObject json) {
        super(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order mnemonic, shortDesc, longDesc, originalCodes; the private Parcel
        // constructor passes the Parcel to super(in), which has to read them back in that order.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    public enum AlertOperation {
        INSERT_ALERT, REVOKE_ALERT, MODIFY_ALERT;

        @NonNull
        @Override
        public String toString() {
            // Returns the constant's declared name, for example "MODIFY_ALERT", so any later
            // change to name() output would alter the string callers get.
            return name();
        }
    }


    public AlertProcessType() {
    }

    /**
     * Private, so a Parcel reaches this constructor only through CREATOR.
     */
    private AlertProcessType(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "alertProcessType";
    }

    public static final Creator<AlertProcessType> CREATOR = new Creator<AlertProcessType>() {
        @Override
        public AlertProcessType createFromParcel(Parcel in) {
            return new AlertProcessType(in);
        }

        @Override
        public AlertProcessType[] newArray(int size) {
            return new AlertProcessType[size];
        }
    };
}
