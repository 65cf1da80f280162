/*
 * Has the same four-field category shape as CompanyCategory (sequence, code, shortDesc, type),
 * built from JSON or restored from a Parcel in the order writeToParcel writes it.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class CompanySubCategory implements Parcelable {

    public String sequence;
    public String code;
    public String shortDesc;
    public String type;

    public CompanySubCategory() {}

    /**
     * There is no null check here, so the caller must pass a non-null object or the first
     * optString call throws a NullPointerException. Missing keys yield empty strings.
     */
    public CompanySubCategory(JsonObject jsonObject) {
        this.sequence = jsonObject.optString("sequence", "");
        this.code = jsonObject.optString("code", "");
        this.shortDesc = jsonObject.optString("shortDesc", "");
        this.type = jsonObject.optString("type", "");
    }

    public static final Parcelable.Creator<CompanySubCategory> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new CompanySubCategory(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new CompanySubCategory[size];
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

    /**
     * Fields come back in the order they were written, and a string written as null reads back as
     * null.
     */
    public CompanySubCategory(Parcel src) {
        sequence = src.readString();
        code = src.readString();
        shortDesc = src.readString();
        type = src.readString();
    }
}
