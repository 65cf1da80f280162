/*
 * Wraps one customer entity from the communication services layer, so that it can be parsed from a
 * nested "customer" JSON object and passed through a Parcel. OwnershipCuits holds one of these, or
 * a list of them.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class CustomerIdentification implements Parcelable {
    /**
     * The fully qualified type is required because an unqualified Customer here resolves to
     * ar.bramevan.model.Customer, which is a different class.
     */
    public ar.bramevan.communication.services.common.entities.Customer customer;

    public CustomerIdentification() {}

    /**
     * A null JSON object leaves customer null.
     */
    public CustomerIdentification(JsonObject jo) {
        if (jo != null) {
            this.customer = new ar.bramevan.communication.services.common.entities.Customer(jo.getJsonObject("customer"));
        }
    }

    /**
     * The entity's class loader is passed so that Parcel can locate its class when reading.
     */
    public CustomerIdentification(Parcel in) {
        this.customer = in.readParcelable(ar.bramevan.communication.services.common.entities.Customer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
    }

    public static final Creator<CustomerIdentification> CREATOR = new Creator<CustomerIdentification>() {
        @Override
        public CustomerIdentification createFromParcel(Parcel in) {
            return new CustomerIdentification(in);
        }

        @Override
        public CustomerIdentification[] newArray(int size) {
            return new CustomerIdentification[size];
        }
    };
}
