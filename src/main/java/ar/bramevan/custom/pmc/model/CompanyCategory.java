/*
 * Holds a company category's four text fields, filled from a JSON object or from a Parcel.
 * writeToParcel and the Parcel constructor must handle sequence, code, shortDesc and type in the
 * same order, because the Parcel carries no field names.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class CompanyCategory implements Parcelable {

    public String sequence;
    public String code;
    public String shortDesc;
    public String type;

    public CompanyCategory() {}

    /**
     * A null object leaves every field null. A present object gives an empty string for each
     * missing key.
     */
    public CompanyCategory(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.sequence = jsonObject.optString("sequence", "");
            this.code = jsonObject.optString("code", "");
            this.shortDesc = jsonObject.optString("shortDesc", "");
            this.type = jsonObject.optString("type", "");
        }
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public and keep
     * this name.
     */
    public static final Parcelable.Creator<CompanyCategory> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new CompanyCategory(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new CompanyCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sequence);
        dest.writeString(code);
        dest.writeString(shortDesc);
        dest.writeString(type);
    }

    public CompanyCategory(Parcel src) {
        sequence = src.readString();
        code = src.readString();
        shortDesc = src.readString();
        type = src.readString();
    }
}
