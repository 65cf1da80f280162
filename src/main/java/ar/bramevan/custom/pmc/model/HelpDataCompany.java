/*
 * Carries a company's help-data acronym, built from JSON or carried through a Parcel as a single
 * string.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class HelpDataCompany implements Parcelable {

    public String acronym;

    public HelpDataCompany() {}

    /**
     * A null object leaves acronym null, and a missing key gives an empty string.
     */
    public HelpDataCompany(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.acronym = jsonObject.optString("acronym", "");
        }
    }

    public static final Parcelable.Creator<HelpDataCompany> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new HelpDataCompany(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new HelpDataCompany[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acronym);
    }

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    public HelpDataCompany(Parcel src) {
        acronym = src.readString();
    }
}
