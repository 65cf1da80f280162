/*
 * An enumeration-style account characteristic rooted at "characteristicOfAccount". It is built
 * from JSON or a Parcel through EnumJsonStructure and parcelled as four inherited strings. It
 * exposes six string constants and a toString that favours the short description.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class CharacteristicOfAccount extends EnumJsonStructure implements Parcelable {

    /**
     * Each constant's value is the same text as its identifier, for example "OTHER_OWN_ACCOUNT".
     */
    public static final String OWN_CURRENT_ACCOUNT  = "OWN_CURRENT_ACCOUNT";
    public static final String OTHER_OWN_ACCOUNT  = "OTHER_OWN_ACCOUNT";
    public static final String PARTIALLY_OWN_CURRENT_ACCOUNT  = "PARTIALLY_OWN_CURRENT_ACCOUNT";
    public static final String OTHER_PARTIALLY_NOT_OWN_ACCOUNT  = "OTHER_PARTIALLY_NOT_OWN_ACCOUNT";
    public static final String NOT_OWN_CURRENT_ACCOUNT  = "NOT_OWN_CURRENT_ACCOUNT";
    public static final String OTHER_NOT_OWN_ACCOUNT  = "OTHER_NOT_OWN_ACCOUNT";

    @NonNull
    @Override
    public String toString() {
        // Prefer the short description when there is one
        if (!TextUtils.isEmpty(shortDesc)) {
            return shortDesc;
        }
        // Reached when shortDesc is null or empty; a shortDesc of "" makes this return whatever
        // the parent toString gives.
        return super.toString();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "characteristicOfAccount";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in the parent Parcel constructor used by
     * CharacteristicOfAccount(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    /**
     * Leaves the inherited fields to the parent no-argument constructor.
     */
    public CharacteristicOfAccount() {
        super();
    }

    /**
     * Main constructor
     * @param jsonCharacteristicOfAccount
     */
    public CharacteristicOfAccount(final JsonObject jsonCharacteristicOfAccount) {
        super(jsonCharacteristicOfAccount);
    }

    /**
     * Parcel Constructor
     * @param in
     */
    public CharacteristicOfAccount(Parcel in) {
        super(in);
    }

    public static final Creator<CharacteristicOfAccount> CREATOR = new Creator<CharacteristicOfAccount>() {
        @Override
        public CharacteristicOfAccount createFromParcel(Parcel in) {
            return new CharacteristicOfAccount(in);
        }

        @Override
        public CharacteristicOfAccount[] newArray(int size) {
            return new CharacteristicOfAccount[size];
        }
    };


}
