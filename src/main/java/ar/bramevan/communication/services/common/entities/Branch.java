/*
 * Models a branch with an address and sBranchId that can be read from a service JsonObject,
 * written as JSON under the "branch" root, and passed through a Parcel. The JSON constructor also
 * stores the whole input, wrapped under "branch", in the inherited json member. The Parcel path
 * restores only the two fields.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class Branch extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "branch";

    public Address address;

    public String sBranchId;

    public Branch(Parcel in) {
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.sBranchId = in.readString();
    }

    /**
     * Both values are written even when they are null or empty.
     */
    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".address", address);
        putValue(ROOT_PATH + ".sBranchId", sBranchId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.address, flags);
        dest.writeString(this.sBranchId);
    }

    /** Constructor
     * @param json : JsonObject
     */
    public Branch(JsonObject json) {
        if (json != null) {
            // Fill the json member
            try {
                JsonObject finalJson = new JsonObject();
                finalJson.put(ROOT_PATH, json);
                this.json = finalJson;
            } catch (WrappedException2 wrappedException2) {
                wrappedException2.printStackTrace();
            }

            // Fill the member attributes
            this.address = new Address(json.getJsonObject("address"));
            // A missing sBranchId key gives an empty string.
            this.sBranchId = json.getString("sBranchId", "");

        }
    }

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };
}
