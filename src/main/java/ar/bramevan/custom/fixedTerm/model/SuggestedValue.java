/*
 * Holds one suggested combination of amount, term and rate value as strings. It is built from a
 * JsonObject or restored from a Parcel.
 */
package ar.bramevan.custom.fixedTerm.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class SuggestedValue implements Parcelable {
    /**
     * A missing key becomes an empty string; a null object leaves all three fields null.
     */
    public SuggestedValue(JsonObject json) {
        if (json != null) {
            this.amount= json.getString("amount", "");
            this.term= json.getString("term", "");
            this.rateValue= json.getString("rateValue", "");
        }
    }

    public String amount;
    public String term;
    public String rateValue;

    public SuggestedValue() {
        super();
    }


    /**
     * The read order amount, term, rateValue must match the write order in writeToParcel.
     */
    public SuggestedValue(Parcel in) {
        this.amount = in.readString();
        this.term = in.readString();
        this.rateValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.term);
        dest.writeString(this.rateValue);
    }

    public static final Creator<SuggestedValue> CREATOR = new Creator<SuggestedValue>() {
        @Override
        public SuggestedValue createFromParcel(Parcel in) {
            return new SuggestedValue(in);
        }

        @Override
        public SuggestedValue[] newArray(int size) {
            return new SuggestedValue[size];
        }
    };}
