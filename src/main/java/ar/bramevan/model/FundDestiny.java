/*
 * Holds a fund destination's id and short description. It is built from JSON or a Parcel and
 * written back to a Parcel in the same field order; toString gives the short description.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class FundDestiny implements Parcelable {
    public String fundDestinyId;
    public String shortDesc;

    public FundDestiny() {}

    /**
     * A null JSON object leaves both fields null, and toString then returns null.
     */
    public FundDestiny(JsonObject jo) {
        if (jo != null) {
            this.fundDestinyId = jo.getString("fundDestinyId", "");
            this.shortDesc = jo.getString("shortDesc", "");
        }
    }

    /**
     * Reads the id, then the description, in the order writeToParcel writes them.
     */
    public FundDestiny(Parcel in) {
        this.fundDestinyId = in.readString();
        this.shortDesc = in.readString();
    }

    @Override
    public String toString() {
        return this.shortDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundDestinyId);
        dest.writeString(this.shortDesc);
    }

    public static final Creator<FundDestiny> CREATOR = new Creator<FundDestiny>() {
        @Override
        public FundDestiny createFromParcel(Parcel in) {
            return new FundDestiny(in);
        }

        @Override
        public FundDestiny[] newArray(int size) {
            return new FundDestiny[size];
        }
    };
}
