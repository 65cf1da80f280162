/*
 * Keeps a sub-category's code and short description, read from JSON or from a Parcel. The Parcel
 * holds code first and then shortDesc, and both ends must keep that order.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class CompanyCategorySub implements Parcelable {

    public String code;
    public String shortDesc;

    public CompanyCategorySub() {}

    /**
     * With a null object both fields stay null, and missing keys become empty strings.
     */
    public CompanyCategorySub(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.code = jsonObject.optString("code", "");
            this.shortDesc = jsonObject.optString("shortDesc", "");
        }
    }

    public static final Parcelable.Creator<CompanyCategorySub> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new CompanyCategorySub(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new CompanyCategorySub[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(shortDesc);
    }

    /**
     * Reading in any order other than the one writeToParcel used would swap code and description.
     */
    public CompanyCategorySub(Parcel src) {
        code = src.readString();
        shortDesc = src.readString();
    }
}
