/*
 * Holds one avatar identifier string that moves between JSON at "avatar.avatarNumber" and a
 * Parcel. It can also be created straight from a string.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Avatar extends JsonBuilderBase implements Parcelable {
    public String avatarNumber;
    public static final String ROOT_PATH = "avatar";


    public Avatar(String name) {
        // Sets only the field; the JSON is filled when buildJson runs.
        this.avatarNumber = name;
    }

    @Override
    public void buildJson() {
        putValue("avatar.avatarNumber", avatarNumber);
    }

    public Avatar(Parcel in) {
        this.avatarNumber = in.readString();
    }

    public Avatar() {

    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the one the Parcel constructor reads back.
        dest.writeString(avatarNumber);
    }

    public Avatar(JsonObject json) {
        // A null source leaves the number null; a missing key gives "".
        if (json != null) {
            this.avatarNumber = json.optString("avatarNumber", "");
        }
    }
}
