/*
 * An enumeration entry for statuses that adds no fields. JSON loading and parceling are handled
 * entirely by EnumItem, and its enum type is "status".
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Status extends EnumItem implements Parcelable {
    @Override
    public String getEnumType() {
        return "status";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * A null JSON object leaves all six base strings null, because loadFromJson skips it.
     */
    public Status(JsonObject json) {
        super(json);
    }

    /**
     * Reads the six base strings written by the inherited writeToParcel.
     */
    public Status(Parcel in) {
        super(in);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
