/*
 * Holds one identification number, which can be given directly, parsed from a JsonObject or read
 * from a Parcel. buildJson writes it as "cuit.identificationNumber". Customer keeps one of these
 * and merges it under "customer.cuit".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

/**
 * Cuit component
 */
public class Cuit extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "cuit";
    public String identificationNumber;

    public Cuit() { }

    public Cuit(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public Cuit(Parcel in) {
        identificationNumber = in.readString();
    }

    public static final Creator<Cuit> CREATOR = new Creator<Cuit>() {
        @Override
        public Cuit createFromParcel(Parcel in) {
            return new Cuit(in);
        }

        @Override
        public Cuit[] newArray(int size) {
            return new Cuit[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".identificationNumber", identificationNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single string is the whole parcel, matching the Parcel constructor.
        dest.writeString(identificationNumber);
    }

    public Cuit(JsonObject pJson){
        // A null JsonObject leaves identificationNumber null; only a present object gets "" as the
        // default.
        if (pJson != null) {
            identificationNumber = pJson.getString("identificationNumber", "");
        }
    }
}
