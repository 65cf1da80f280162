/*
 * Wraps one address-type id string that moves between JSON at "addressType.sAddressTypeId" and a
 * Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class AddressType extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "addressType";
    public String sAddressTypeId;


    public AddressType(JsonObject json) {
        // A null source leaves the id null; a missing key gives "".
        if (json != null) {
            this.sAddressTypeId = json.optString("sAddressTypeId", "");
        }
    }

    @Override
    public void buildJson() {
        // Writes the id at "addressType.sAddressTypeId".
        putValue("addressType.sAddressTypeId", sAddressTypeId);
    }


    public AddressType(Parcel p) {
        // Reads back the single string that writeToParcel writes.
        this.sAddressTypeId = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sAddressTypeId);
    }

    public static final Creator<AddressType> CREATOR = new Creator<AddressType>() {
        @Override
        public AddressType createFromParcel(Parcel p) {
            return new AddressType(p);
        }

        @Override
        public AddressType[] newArray(int size) {
            return new AddressType[size];
        }
    };
}
