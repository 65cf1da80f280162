/*
 * Models a customer's name, identification number and nested Address, read from JSON or a Parcel
 * and sent between components as a Parcelable. The address travels as a nested Parcelable and is
 * rebuilt on read through Address's own CREATOR.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Customer implements Parcelable {
    public String name;
    public String identificationNumber;
    public Address address;

    public Customer() {}

    /**
     * A null JSON object leaves all three fields null. Otherwise the nested address object goes to
     * Address, whose constructor accepts null and then leaves exactAddress null.
     */
    public Customer(JsonObject jo) {
        if (jo != null) {
            this.name = jo.getString("name", "");
            this.identificationNumber = jo.getString("identificationNumber", "");
            address = new Address(jo.getJsonObject("address"));
        }
    }

    /**
     * Reads fields in writeToParcel's order. Address's class loader lets Parcel resolve the nested
     * type.
     */
    public Customer(Parcel in) {
        this.name = in.readString();
        this.identificationNumber = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.identificationNumber);
        dest.writeParcelable(this.address, flags);
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
