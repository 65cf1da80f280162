/*
 * Enumeration-style banking type that adds a bankingTypeCode string to the four inherited strings.
 * Only that code is read from JSON and written back at "bankingType.bankingTypeCode". In the
 * Parcel form the inherited strings come first and the code last.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class BankingType extends EnumJsonStructure implements Parcelable {
    public static final String ROOT_PATH = "bankingType";
    public String bankingTypeCode;

    public BankingType() {
        super();
    }


    public BankingType(String name) {
        // Passes the name and three empty strings to the four-argument parent constructor;
        // bankingTypeCode stays null.
        super(name, "", "", "");
    }

    public BankingType(JsonObject json) {
        // The parent's no-argument constructor runs implicitly here, and only bankingTypeCode is
        // taken from the JSON; a missing key gives "".
        if (json != null) {
            this.bankingTypeCode = json.optString("bankingTypeCode", "");
        }
    }

    @Override
    public void buildJson() {
        // Replaces the inherited buildJson with this single write, so the four inherited strings
        // are not written by it.
        putValue("bankingType.bankingTypeCode", bankingTypeCode);
    }


    public BankingType(Parcel p) {
        // super(p) has to read the four inherited strings first, which leaves the Parcel
        // positioned at bankingTypeCode, the last value written.
        super(p);
        this.bankingTypeCode = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
        dest.writeString(this.bankingTypeCode);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    public static final Creator<BankingType> CREATOR = new Creator<BankingType>() {
        @Override
        public BankingType createFromParcel(Parcel p) {
            return new BankingType(p);
        }

        @Override
        public BankingType[] newArray(int size) {
            return new BankingType[size];
        }
    };
}
