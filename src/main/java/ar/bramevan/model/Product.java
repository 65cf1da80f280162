/*
 * An enumeration entry for products that adds bank-specific short and long descriptions to the
 * EnumItem strings. It is built from JSON or a Parcel. Parceling writes the base fields first and
 * then the two bank descriptions, and the Parcel constructor reads them back in that order.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Product extends EnumItem implements Parcelable {
    /**
     * The base constructor fills the shared fields first. A null JSON object leaves the bank
     * descriptions null.
     */
    public Product(JsonObject json) {
        super(json);

        if (json != null) {
            shortDescBank = json.getString("shortDescBank", "");
            longDescBank = json.getString("longDescBank", "");
        }
    }

    public String shortDescBank;
    public String longDescBank;

    @Override
    public String getEnumType() {
        return "product";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shortDescBank);
        dest.writeString(this.longDescBank);
    }

    /**
     * The base strings start empty, while the two bank descriptions stay null.
     */
    public Product() {
    }

    public Product(Parcel in) {
        super(in);
        this.shortDescBank = in.readString();
        this.longDescBank = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
