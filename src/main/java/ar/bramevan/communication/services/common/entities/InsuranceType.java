/*
 * Represents an insurance type as an enumeration-style value built by EnumJsonStructure from JSON
 * or from a Parcel, with Parcelable support. COMPARE_BY_MNEMONIC sorts types by mnemonic without
 * regard to letter case.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Comparator;

import unnamed.JsonObject;

/**
 * Enumeration of available insurance types
 */
public class InsuranceType extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "insuranceType";

    public static final Creator<InsuranceType> CREATOR = new Creator<InsuranceType>() {
        @Override
        public InsuranceType createFromParcel(Parcel in) {
            return new InsuranceType(in);
        }

        @Override
        public InsuranceType[] newArray(int size) {
            return new InsuranceType[size];
        }
    };

    public static Comparator<InsuranceType> COMPARE_BY_MNEMONIC = new Comparator<InsuranceType>() {
        @Override
        public int compare(InsuranceType st1, InsuranceType st2) {
            // Both mnemonics are upper-cased before comparing. For example, "abc" against "ABD"
            // compares "ABC" with "ABD" and returns a negative value. A null mnemonic on either
            // side throws NullPointerException.
            return st1.mnemonic.toUpperCase().compareTo(st2.mnemonic.toUpperCase());
        }
    };

    public InsuranceType() {
        super();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match what the superclass Parcel constructor reads: mnemonic,
        // shortDesc, longDesc, then originalCodes.
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    public InsuranceType(Parcel in) {
        super(in);
    }

    public InsuranceType(final JsonObject jStruct) {
        super(jStruct);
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
