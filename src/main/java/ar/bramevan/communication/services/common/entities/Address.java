/*
 * Holds a postal address as strings plus nested entities, with the same JSON, Parcel and builder
 * flow as the other entities. The JSON constructor wraps its source under "address" and reads the
 * fields back out through that wrapper. buildJson writes every field at an "address." path, with
 * nested entities going through mergeFrom. setStreet and onFieldChanged write single values
 * straight into the JSON. The Parcel constructor and writeToParcel share one field order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public class Address extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "address";
    public ZipCode zipCode;
    public ProvinceCode provinceCode;
    public String street;
    public String sAddressId;
    public String streetNumber;
    public String floor;
    public String apartment;
    public String addressId;
    public City city;
    public AddressType addressType;
    public Country country;
    public String exactAddress;

    /**
     * Fills the four address-line strings, addressId and exactAddress with "", and gives zipCode,
     * provinceCode and city an empty JsonObject each. addressType, country and sAddressId stay
     * null.
     */
    public Address() {
        super();
        this.zipCode = new ZipCode(new JsonObject());
        this.street = "";
        this.streetNumber = "";
        this.floor = "";
        this.apartment = "";
        this.provinceCode = new ProvinceCode(new JsonObject());
        this.addressId = "";
        this.city = new City(new JsonObject());
        this.exactAddress = "";
    }

    @Override
    public void buildJson() {
        mergeFrom("address.zipCode", zipCode);
        mergeFrom("address.provinceCode", provinceCode);
        putValue("address.apartment", apartment);
        putValue("address.floor", floor);
        putValue("address.street", street);
        putValue("address.streetNumber", streetNumber);
        putValue("address.addressId", addressId);
        mergeFrom("address.city", city);
        mergeFrom("address.addressType", addressType);
        mergeFrom("address.country", country);
        putValue("address.exactAddress", exactAddress);
        putValue("address.sAddressId", sAddressId);

    }

    public Address(JsonObject jsonObject) {
        if (jsonObject != null) {
            // Starts as the raw input so that reads still work if the wrap below fails.
            JsonObject json = jsonObject;
            // keep the source wrapped under the "address" key
            try {
                JsonObject newJson = new JsonObject();
                newJson.put(Address.ROOT_PATH, jsonObject);
                this.json = newJson;
                // After a successful wrap, fields are read from the object stored under "address".
                // If put throws, json keeps pointing at the original input.
                json = newJson.getJsonObject(Address.ROOT_PATH);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            // Missing string keys default to "", and each nested entity is built from whatever
            // optJsonObject returns for its key.
            this.zipCode = new ZipCode(json.optJsonObject("zipCode"));
            this.apartment = json.optString("apartment", "");
            this.floor = json.optString("floor", "");
            this.street = json.optString("street", "");
            this.streetNumber = json.optString("streetNumber", "");
            this.provinceCode = new ProvinceCode(json.optJsonObject("provinceCode"));
            this.addressId = json.optString("addressId", "");
            this.city = new City(json.optJsonObject("city"));
            this.addressType = new AddressType(json.optJsonObject("addressType"));
            this.country = new Country(json.optJsonObject("country"));
            this.exactAddress = json.optString("exactAddress", "");
            this.sAddressId = json.optString("sAddressId", "");


        }
    }

    /**
     * An edited field: the new value goes into the JSON at its path; the caller sets the field.
     */
    public void onFieldChanged(String path, String value) {
        putValue(path, value);
    }

    /**
     * Writes the JSON first and then the field, and returns this so calls can be chained.
     */
    public Address setStreet(String street) {
        putValue("address.street", street);
        this.street = street;
        return this;
    }

    @Override
    public String toString() {
        // Joins four fields with single spaces without skipping empty ones: street "Main", number
        // "12" and empty floor and apartment give "Main 12  " with two trailing spaces, and a null
        // field appears as "null".
        return street + " " + streetNumber + " " + floor + " " + apartment;
    }

    public Address(Parcel p) {
        // The read order must match writeToParcel exactly: zipCode, street, streetNumber, floor,
        // apartment, provinceCode, addressId, city, addressType, country, exactAddress,
        // sAddressId.
        this.zipCode = p.readParcelable(ZipCode.class.getClassLoader());
        this.street = p.readString();
        this.streetNumber = p.readString();
        this.floor = p.readString();
        this.apartment = p.readString();
        this.provinceCode = p.readParcelable(ProvinceCode.class.getClassLoader());
        this.addressId = p.readString();
        this.city = p.readParcelable(City.class.getClassLoader());
        this.addressType = p.readParcelable(AddressType.class.getClassLoader());
        this.country = p.readParcelable(Country.class.getClassLoader());
        this.exactAddress = p.readString();
        this.sAddressId = p.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.zipCode, flags);
        dest.writeString(this.street);
        dest.writeString(this.streetNumber);
        dest.writeString(this.floor);
        dest.writeString(this.apartment);
        dest.writeParcelable(this.provinceCode, flags);
        dest.writeString(this.addressId);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.addressType, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeString(this.exactAddress);
        dest.writeString(this.sAddressId);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel p) {
            return new Address(p);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
