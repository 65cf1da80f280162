/*
 * Holds an enumeration-style value (mnemonic, short and long descriptions, original codes) that
 * can be passed between Android components as a Parcelable. Construction from JSON or from a
 * Parcel is delegated to EnumJsonStructure, and getRootPath supplies the JSON root name.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Insurance company TyC link entity.
 */
public class InsuranceCompanyLinkTyC extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "InsuranceCompanyLinkTyC";

    public static final Creator<InsuranceCompanyLinkTyC> CREATOR = new Creator<InsuranceCompanyLinkTyC>() {
        @Override
        public InsuranceCompanyLinkTyC createFromParcel(Parcel in) {
            return new InsuranceCompanyLinkTyC(in);
        }

        @Override
        public InsuranceCompanyLinkTyC[] newArray(int size) {
            return new InsuranceCompanyLinkTyC[size];
        }
    };

    public InsuranceCompanyLinkTyC() {
        super();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The four inherited strings are written in this fixed order. The superclass Parcel
        // constructor used by CREATOR must read them back in the same order, so reordering them
        // here breaks unparcelling.
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    public InsuranceCompanyLinkTyC(final JsonObject jStruct) {
        super(jStruct);
    }

    public InsuranceCompanyLinkTyC(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }
}
