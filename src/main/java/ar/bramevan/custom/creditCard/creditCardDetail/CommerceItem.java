/*
 * Holds a merchant (name, address, identification number and category) that is built from a JSON
 * object by fromJson and passed between components as a Parcelable. fromJson fills a nested
 * AddressItem from the "address" object. writeToParcel and the Parcel constructor, used through
 * CREATOR, must keep the same field order.
 */
package ar.bramevan.custom.creditCard.creditCardDetail;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.common.AddressItem;

import unnamed.JsonUtils;
import unnamed.JsonObject;

public class CommerceItem implements Parcelable {
    public String name;
    public AddressItem address;
    public String identificationNumber;
    public String commerceCategory;

    public CommerceItem() {
    }

    /**
     * Missing string keys become "" through the getString defaults. The nested "address" object
     * fills the AddressItem's locality, province, streetExtension and country.
     */
    public static CommerceItem fromJson(JsonObject jsonAddress) {
        CommerceItem commerceItem = new CommerceItem();
        commerceItem.name = jsonAddress.getString("name", "");

        JsonObject accountAddress = jsonAddress.getObject("address");

        AddressItem addressItem = new AddressItem();
        addressItem.locality = accountAddress.getString("locality", "");
        addressItem.province = accountAddress.getString("province", "");
        
        try {
            // country comes from the nested country.shortDesc path. If that lookup throws, the
            // error is only printed, country keeps its default, and building continues.
            addressItem.country = (String) JsonUtils.getByPath("country.shortDesc", accountAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addressItem.streetExtension = accountAddress.getString("streetExtension", "");

        commerceItem.address = addressItem;
        commerceItem.identificationNumber = jsonAddress.getString("identificationNumber", "");
        commerceItem.commerceCategory = jsonAddress.getString("commerceCategory", "");

        return commerceItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // Nests the address with the same flags. The order here is name, address, commerceCategory
        // and identificationNumber, not the declaration order, and the Parcel constructor must
        // read in exactly this order.
        parcel.writeParcelable(this.address, i);
        parcel.writeString(this.commerceCategory);
        parcel.writeString(this.identificationNumber);
    }

    public CommerceItem(Parcel parcel) {
        this.name = parcel.readString();
        // Uses AddressItem's class loader so the nested parcelable can be recreated.
        this.address = parcel.readParcelable(AddressItem.class.getClassLoader());
        this.commerceCategory = parcel.readString();
        this.identificationNumber = parcel.readString();
    }

    public static final Parcelable.Creator<CommerceItem> CREATOR = new Parcelable.Creator() {
        @Override
        public CommerceItem createFromParcel(Parcel parcel) {
            return new CommerceItem(parcel);
        }

        @Override
        public CommerceItem[] newArray(int i) {
            return new CommerceItem[i];
        }
    };
}
