/*
 * Models one insurance accessory read from a JSON object, keeping its values as strings plus a
 * Status, and passes it between Android components as a Parcelable. CREATOR rebuilds it from a
 * parcel whose read order mirrors writeToParcel.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.Status;

import unnamed.JsonObject;

public class Accessory implements Parcelable {
    /**
     * entity holds the whole source JSON as text, and only the JSON constructor sets it.
     */
    public String amount, entity;
    public Status status;
    public String description;
    public String quantity;
    public String trademark;

    public Accessory(){}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(amount);
        parcel.writeString(trademark);
        parcel.writeParcelable(status, flags);
        parcel.writeString(description);
        parcel.writeString(quantity);
        parcel.writeString(entity);
    }

    public static final Parcelable.Creator<Accessory> CREATOR = new Parcelable.Creator() {
        @Override
        public Accessory createFromParcel(Parcel parcel) {
            return new Accessory(parcel);
        }

        @Override
        public Accessory[] newArray(int size) {
            return new Accessory[size];
        }
    };

    public Accessory(JsonObject json) {
        // A null json leaves every field null; otherwise each missing string key becomes "".
        if(json != null) {
            entity = json.toString();
            this.amount = json.optString("amount", "");
            this.trademark = json.optString("trademark", "");
            // Status is always constructed, from whatever optJsonObject returns for "status".
            this.status = new Status(json.optJsonObject("status"));
            this.description = json.optString("description", "");
            this.quantity = json.optString("quantity", "");
        }
    }

    public Accessory(Parcel parcel) {
        amount = parcel.readString();
        trademark = parcel.readString();
        status = parcel.readParcelable(Status.class.getClassLoader());
        description = parcel.readString();
        quantity = parcel.readString();
        entity = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
