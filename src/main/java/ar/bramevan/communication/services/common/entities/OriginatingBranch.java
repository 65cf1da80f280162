/*
 * Holds a branch id and a name read from a JsonObject. buildJson sends only sBranchId, under
 * originatingBranch.sBranchId, while a Parcel carries both fields in the same order its
 * constructor reads them.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class OriginatingBranch extends JsonBuilderBase<OriginatingBranch> implements Parcelable {

    public String sBranchId ;
    public String name;

    public static final String ROOT_PATH = "originatingBranch";


    public OriginatingBranch(JsonObject json) {

        // Both fields start as "", so a null json or a failed read leaves empty strings rather
        // than null. If the sBranchId read throws WrappedException2, name is never read and stays
        // "". A failure on name keeps the sBranchId already read.
        sBranchId = "";
        name = "";
        if(json != null) {
            try {
                sBranchId = json.j("sBranchId");
                name = json.j("name");

            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".sBranchId", sBranchId);
    }

    public OriginatingBranch(Parcel in) {
        sBranchId = in.readString();
        name = in.readString();
    }

    public static final Creator<OriginatingBranch> CREATOR = new Creator<OriginatingBranch>() {
        @Override
        public OriginatingBranch createFromParcel(Parcel in) {
            return new OriginatingBranch(in);
        }

        @Override
        public OriginatingBranch[] newArray(int size) {
            return new OriginatingBranch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sBranchId);
        dest.writeString(name);
    }
}
