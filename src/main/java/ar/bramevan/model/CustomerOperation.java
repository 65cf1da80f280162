/*
 * Groups one customer operation: its ownership identifications, subproduct, operation id, currency
 * and customer. The JSON constructor builds each nested model from its own sub-object. The Parcel
 * path writes and reads those nested objects as Parcelables in a fixed order, so writeToParcel and
 * the Parcel constructor must list the fields identically. CustomerOperationPermission wraps it
 * and masks its operationId for display.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class CustomerOperation implements Parcelable {
    public OwnershipCuits ownershipCuits;
    public Subproduct subproduct;
    public String operationId;
    public Currency currency;
    public Customer customer;

    public CustomerOperation() {}

    /**
     * When jo is non-null a nested object is created for every key, and each constructor receives
     * whatever getJsonObject returns. A null jo leaves all five fields null.
     */
    public CustomerOperation(JsonObject jo) {
        if (jo != null) {
            this.ownershipCuits = new OwnershipCuits(jo.getJsonObject("ownershipCuits"));
            this.subproduct = new Subproduct(jo.getJsonObject("subproduct"));
            this.operationId = jo.getString("operationId", "");
            this.currency = new Currency(jo.getJsonObject("currency"));
            this.customer = new Customer(jo.getJsonObject("customer"));
        }
    }

    /**
     * Order is ownershipCuits, subproduct, operationId, currency, customer, the same as
     * writeToParcel. Each class loader lets Parcel resolve the nested type.
     */
    public CustomerOperation(Parcel in) {
        this.ownershipCuits = in.readParcelable(OwnershipCuits.class.getClassLoader());
        this.subproduct = in.readParcelable(Subproduct.class.getClassLoader());
        this.operationId = in.readString();
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.customer = in.readParcelable(Customer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ownershipCuits, flags);
        dest.writeParcelable(this.subproduct, flags);
        dest.writeString(this.operationId);
        dest.writeParcelable(this.currency, flags);
        dest.writeParcelable(this.customer, flags);
    }

    public static final Creator<CustomerOperation> CREATOR = new Creator<CustomerOperation>() {
        @Override
        public CustomerOperation createFromParcel(Parcel in) {
            return new CustomerOperation(in);
        }

        @Override
        public CustomerOperation[] newArray(int size) {
            return new CustomerOperation[size];
        }
    };
}
