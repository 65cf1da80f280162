/*
 * Describes a province code with a nested Country, its own id, and its own shortDesc and mnemonic,
 * which hide the parent's fields of those names. The JsonObject constructor and toString use the
 * hiding fields. A Parcel carries both the four inherited strings and the hiding pair, eight
 * strings and one parcelable in all.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.CommonHelpers;
import unnamed.JsonObject;

public class ProvinceCode extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "provinceCode";
    public Country country;
    public String provinceCodeId;
    /**
     * These fields hide the inherited shortDesc and mnemonic. Unqualified uses in this class mean
     * these fields, and super.shortDesc and super.mnemonic reach the inherited ones. Gson, which
     * refuses two fields of one name, reads the inherited ones.
     */
    public transient String shortDesc;
    public transient String mnemonic;

    public ProvinceCode(Parcel in) {
        super(in);
        country = in.readParcelable(Country.class.getClassLoader());
        provinceCodeId = in.readString();
        shortDesc = in.readString();
        mnemonic = in.readString();
    }

    /**
     * Runs the parent's buildJson first, then writes the country, the id, and the hiding shortDesc
     * and mnemonic under provinceCode paths.
     */
    @Override
    public void buildJson() {
        super.buildJson();
        mergeFrom(ROOT_PATH + ".country", country);
        putValue(ROOT_PATH + ".provinceCodeId", provinceCodeId);
        putValue(ROOT_PATH + ".shortDesc", shortDesc);
        putValue(ROOT_PATH + ".mnemonic", mnemonic);
    }

    public static final Creator<ProvinceCode> CREATOR = new Creator<ProvinceCode>() {
        @Override
        public ProvinceCode createFromParcel(Parcel in) {
            return new ProvinceCode(in);
        }

        @Override
        public ProvinceCode[] newArray(int size) {
            return new ProvinceCode[size];
        }
    };

    /**
     * Calls no JsonObject constructor of the parent, so the inherited fields get only what its
     * no-argument constructor sets, and the shortDesc and mnemonic read here go into the hiding
     * fields. With a null json every field declared in this class stays null.
     */
    public ProvinceCode(JsonObject json) {
        if (null != json) {
            country = new Country(json.v("country"));
            provinceCodeId = json.A("provinceCodeId", "");
            shortDesc = json.A("shortDesc", "");
            mnemonic = json.A("mnemonic", "");
        }
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "provinceCode";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // inherited fields first, as read back by super(in)
        dest.writeString(super.mnemonic);
        dest.writeString(super.shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
        dest.writeParcelable(country, flags);
        dest.writeString(provinceCodeId);
        dest.writeString(shortDesc);
        dest.writeString(mnemonic);
    }

    @Override
    public String toString() {
        // Uses the hiding shortDesc, not the inherited one.
        return CommonHelpers.newBuilderWithString("")
                .append(shortDesc)
                .toString();
    }
}
