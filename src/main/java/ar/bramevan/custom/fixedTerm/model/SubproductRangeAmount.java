/*
 * Holds one amount range of a subproduct: the from and to amounts, a rate value, an interest rate
 * and a short description, all stored as strings. It is built either from a JsonObject or from a
 * Parcel.
 */
package ar.bramevan.custom.fixedTerm.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class SubproductRangeAmount implements Parcelable {
    /**
     * A key missing from the JSON becomes an empty string, while a null object leaves every field
     * null.
     */
    public SubproductRangeAmount(JsonObject json) {
        if (json != null) {
            this.amountTo=json.getString("amountTo", "");
            this.rateValue= json.getString("rateValue", "");
            this.shortDesc=json.getString("shortDesc", "");
            this.amountFrom=json.getString("amountFrom","");
            this.insterestRate = json.getString("insterestRate", "");
        }
    }

    public String amountTo;
    public String rateValue;
    public String shortDesc;
    public String amountFrom;
    public String insterestRate;

    public SubproductRangeAmount() {
        super();
    }


    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would put values into the wrong fields.
     */
    public SubproductRangeAmount(Parcel in) {
        this.amountTo = in.readString();
        this.rateValue = in.readString();
        this.shortDesc = in.readString();
        this.amountFrom = in.readString();
        this.insterestRate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amountTo);
        dest.writeString(this.rateValue);
        dest.writeString(this.shortDesc);
        dest.writeString(this.amountFrom);
        dest.writeString(this.insterestRate);
    }

    /**
     * Android uses this to recreate instances and arrays when the object is unparceled.
     */
    public static final Creator<SubproductRangeAmount> CREATOR = new Creator<SubproductRangeAmount>() {
        @Override
        public SubproductRangeAmount createFromParcel(Parcel in) {
            return new SubproductRangeAmount(in);
        }

        @Override
        public SubproductRangeAmount[] newArray(int size) {
            return new SubproductRangeAmount[size];
        }
    };
}
