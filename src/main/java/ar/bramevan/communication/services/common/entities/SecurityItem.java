/*
 * Plain Parcelable pair of a security item id and a weighting, filled from a JsonObject or a
 * Parcel; unlike its neighbours it has no JSON-building side.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class SecurityItem implements Parcelable {
    public String securityItemId;
    public String weighting;

    public SecurityItem() { }

    /**
     * A null object leaves both fields null, while an object without a given key yields an empty
     * string for that field.
     */
    public SecurityItem(final JsonObject json) {
        if (null != json) {
            securityItemId = json.optString("securityItemId", "");
            weighting = json.optString("weighting", "");
        }
    }

    /**
     * Reads in the order writeToParcel writes: id, then weighting.
     */
    public SecurityItem(final Parcel in) {
        securityItemId = in.readString();
        weighting = in.readString();
    }

    public static final Creator<SecurityItem> CREATOR = new Creator<SecurityItem>() {
        @Override
        public SecurityItem createFromParcel(final Parcel in) {
            return new SecurityItem(in);
        }

        @Override
        public SecurityItem[] newArray(final int size) {
            return new SecurityItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(securityItemId);
        dest.writeString(weighting);
    }
}
