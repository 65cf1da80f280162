/*
 * Wraps a single branch identifier, sBranchId, that can be built from JSON, copied through a
 * Parcel or set directly. buildJson writes it as locationBranch.sBranchId in request JSON.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonObject;

/**
 * Location Branch entity.
 */
public class LocationBranch extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH = "locationBranch";

    public String sBranchId;

    public static final Creator<LocationBranch> CREATOR = new Creator<LocationBranch>() {
        @Override
        public LocationBranch createFromParcel(Parcel in) {
            return new LocationBranch(in);
        }

        @Override
        public LocationBranch[] newArray(int size) {
            return new LocationBranch[size];
        }
    };

    public LocationBranch() {}

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".sBranchId", sBranchId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The single string written here is the only thing the Parcel constructor reads back.
        dest.writeString(sBranchId);
    }

    public LocationBranch(final JsonObject response) {
        // A null response leaves sBranchId null. A response without the key sets it to an empty
        // string.
        if(response != null) {
            sBranchId = response.optString("sBranchId","");
        }
    }

    public LocationBranch(Parcel in) {
        sBranchId = in.readString();
    }
}
