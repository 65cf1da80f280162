/*
 * Wraps a single activity code string that can be read from JSON, written back at
 * "activity.sActivityCodeId", and passed through a Parcel as one string.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Activity extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "activity";
    public String sActivityCodeId;


    public Activity(JsonObject json) {
        // With a null source the code stays null; a missing key gives "".
        if (json != null) {
            this.sActivityCodeId = json.optString("sActivityCodeId", "");
        }
    }

    @Override
    public void buildJson() {
        putValue("activity.sActivityCodeId", sActivityCodeId);
    }


    public Activity(Parcel p) {
        // Reads the one string that writeToParcel writes, so the two stay symmetric.
        this.sActivityCodeId = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sActivityCodeId);
    }

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel p) {
            return new Activity(p);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
}
