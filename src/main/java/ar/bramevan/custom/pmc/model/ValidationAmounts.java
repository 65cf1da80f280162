/*
 * Holds three pairs of maximum and minimum amounts as unparsed strings, read from JSON or from a
 * Parcel. Nothing here converts them to numbers or compares a minimum with its maximum. Callers
 * must parse them and handle the empty string that a missing key produces.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class ValidationAmounts implements Parcelable {

    public String busMax;
    public String busMin;
    public String dtvMax;
    public String dtvMin;
    public String saeMax;
    public String saeMin;

    public ValidationAmounts() {}

    /**
     * A null object leaves all six fields null. A present object maps each missing key to an empty
     * string.
     */
    public ValidationAmounts(JsonObject jsonObject) {
        if (jsonObject != null) {
            busMax = jsonObject.optString("busMax", "");
            busMin = jsonObject.optString("busMin", "");
            dtvMax = jsonObject.optString("dtvMax", "");
            dtvMin = jsonObject.optString("dtvMin", "");
            saeMax = jsonObject.optString("saeMax", "");
            saeMin = jsonObject.optString("saeMin", "");
        }
    }

    public static final Creator<ValidationAmounts> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ValidationAmounts(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ValidationAmounts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each max before its min, pair by pair, and the Parcel constructor reads them in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busMax);
        dest.writeString(busMin);
        dest.writeString(dtvMax);
        dest.writeString(dtvMin);
        dest.writeString(saeMax);
        dest.writeString(saeMin);
    }

    public ValidationAmounts(Parcel src) {
        busMax = src.readString();
        busMin = src.readString();
        dtvMax = src.readString();
        dtvMin = src.readString();
        saeMax = src.readString();
        saeMin = src.readString();
    }
}
