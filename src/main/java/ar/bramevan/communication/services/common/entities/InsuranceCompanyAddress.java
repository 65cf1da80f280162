/*
 * Treats an insurance company address as an EnumJsonStructure code entry under the
 * insuranceCompanyAddress root. It is built from a JsonObject or a Parcel through the superclass
 * and parceled as its four inherited strings via CREATOR.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class InsuranceCompanyAddress  extends EnumJsonStructure implements Parcelable{

    public static final String ROOT_PATH = "insuranceCompanyAddress";

    @Override
    @NonNull
    public String getRootPath() {
        return ROOT_PATH;
    }

    /**
     * There is no no-arg constructor, so instances come only from JSON or a Parcel.
     */
    public InsuranceCompanyAddress(@NonNull JsonObject json) {
        super(json);
    }

    public InsuranceCompanyAddress(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings must stay in the order the superclass Parcel constructor reads them.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    public static final Parcelable.Creator<InsuranceCompanyAddress> CREATOR = new Parcelable.Creator<InsuranceCompanyAddress>() {
        public InsuranceCompanyAddress createFromParcel(Parcel in) {
            return new InsuranceCompanyAddress(in);
        }

        public InsuranceCompanyAddress[] newArray(int size) {
            return new InsuranceCompanyAddress[size];
        }
    };
}
