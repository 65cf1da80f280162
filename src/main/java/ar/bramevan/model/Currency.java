/*
 * An enumeration entry that adds a currency symbol to the EnumItem strings. It is created from
 * JSON or a Parcel and written back in the same order: base fields first, then the symbol.
 * CustomerOperation nests it, and CurrencyCode extends it.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Currency extends EnumItem implements Parcelable {
    public static final String ROOT = "currency";
    public String symbol;

    /**
     * Through EnumItem's no-argument constructor the six base strings start empty, while symbol
     * stays null.
     */
    public Currency() {}

    /**
     * A null JSON object leaves symbol null; the base loader also skips null, so every field stays
     * null.
     */
    public Currency(JsonObject jo) {
        super(jo);
        if (jo != null) {
            this.symbol = jo.getString("symbol", "");
        }
    }

    public Currency(Parcel in) {
        super(in);
        this.symbol = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.symbol);
    }

    @Override
    public String getEnumType() {
        return null;
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
