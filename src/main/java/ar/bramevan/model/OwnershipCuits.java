/*
 * Holds ownership identifications in one of two shapes: a single CustomerIdentification from a
 * JSON object, or a list from a JSON array. getCustomerIdentifications gives callers one list view
 * of both shapes by lazily wrapping the single item. Both fields are parceled, the single one as a
 * Parcelable and the list as a generic list, and they are restored in the same order.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonObject;

public class OwnershipCuits implements Parcelable {
    public CustomerIdentification customerIdentification;
    public ArrayList<CustomerIdentification> customerIdentifications;

    public OwnershipCuits() {}

    /**
     * Takes Object because the source may have either shape; null or any other type leaves both
     * fields null. Each array element must hold a nested "customerIdentification" object. If
     * reading an element throws, the stack trace is printed and the list keeps the entries parsed
     * before the failure: a failure at index 2 keeps elements 0 and 1.
     */
    public OwnershipCuits(Object object) {
        if (object != null) {
            if (object instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) object;
                this.customerIdentification = new CustomerIdentification(
                        jsonObject.getJsonObject("customerIdentification"));
            } else if (object instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) object;
                ArrayList<CustomerIdentification> customerIdentificationList = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        customerIdentificationList.add(new CustomerIdentification((
                                jsonArray.getJsonObject(i)
                                        .getJsonObject("customerIdentification"))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.customerIdentifications = customerIdentificationList;
            }
        }
    }

    /**
     * Returns the list if present. Otherwise, when only the single item exists, it creates a
     * one-element list, caches it in customerIdentifications and returns it, so later calls return
     * that same list. With neither field set it returns null.
     */
    public ArrayList<CustomerIdentification> getCustomerIdentifications() {
        if (this.customerIdentifications == null && this.customerIdentification != null) {
            this.customerIdentifications = new ArrayList<>();
            this.customerIdentifications.add(this.customerIdentification);
        }
        return this.customerIdentifications;
    }

    public OwnershipCuits(Parcel in) {
        this.customerIdentification = in.readParcelable(
                CustomerIdentification.class.getClassLoader());
        // readArrayList uses this class loader to rebuild the elements written by writeList.
        this.customerIdentifications = in.readArrayList(
                CustomerIdentification.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customerIdentification, flags);
        dest.writeList(this.customerIdentifications);
    }

    public static final Creator<OwnershipCuits> CREATOR = new Creator<OwnershipCuits>() {
        @Override
        public OwnershipCuits createFromParcel(Parcel in) {
            return new OwnershipCuits(in);
        }

        @Override
        public OwnershipCuits[] newArray(int size) {
            return new OwnershipCuits[size];
        }
    };
}
