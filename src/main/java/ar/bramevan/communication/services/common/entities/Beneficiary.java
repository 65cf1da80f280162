/*
 * Holds a beneficiary's names, identification and address, and moves it between three forms. The
 * JSON constructor reads it from a service JsonObject, and buildJson writes it back under the
 * "beneficiary" root. writeToParcel and the Parcel constructor, reached through CREATOR, carry it
 * across an Android Parcel. The nested IdentificationType and Address travel as their own JSON
 * sub-objects and Parcelables, and the public fields are the state shared by all three paths.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Beneficiary extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "beneficiary";

    public Beneficiary() {
        super();
    }

    /**
     * Writes each field under the "beneficiary." prefix only when it holds something. Null or
     * empty strings and null nested objects are left out instead of being written as blanks, so a
     * Beneficiary built from a null JsonObject produces no keys at all.
     */
    @Override
    public void buildJson() {
        if (!TextUtils.isEmpty(this.firstName1)) { putValue(ROOT_PATH + ".firstName1", firstName1); }
        if (!TextUtils.isEmpty(this.lastName1)) { putValue(ROOT_PATH + ".lastName1", lastName1); }
        if (this.identificationType != null) { mergeFrom(ROOT_PATH + ".identificationType", identificationType); }
        if (!TextUtils.isEmpty(this.identificationNumber)) { putValue(ROOT_PATH + ".identificationNumber", identificationNumber); }
        if (!TextUtils.isEmpty(this.name)) { putValue(ROOT_PATH + ".name", name); }
        if (this.address != null) { mergeFrom(ROOT_PATH + ".address", address); }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's reads field for field; swapping two
     * writes would give strings to the wrong fields or misread the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName1);
        dest.writeString(this.lastName1);
        dest.writeParcelable(this.identificationType, flags);
        dest.writeString(this.identificationNumber);
        dest.writeString(this.name);
        dest.writeParcelable(this.address, flags);
    }

    /**
     * Main constructor
     * @param jsonBeneficiary JsonObject
     */
    public Beneficiary(final JsonObject jsonBeneficiary) {
        super();

        // With a null input every field stays null, which buildJson then skips. Missing string
        // keys become empty strings, not null.
        if (jsonBeneficiary != null) {

            this.firstName1 = jsonBeneficiary.getString("firstName1", "");
            this.lastName1 = jsonBeneficiary.getString("lastName1","");
            this.identificationNumber = jsonBeneficiary.getString("identificationNumber","");
            // When the input is non-null, the nested objects are always created from whatever
            // getJsonObject returns for their key.
            this.identificationType = new IdentificationType(jsonBeneficiary.getJsonObject("identificationType"));
            this.name = jsonBeneficiary.getString("name","");
            this.address = new Address(jsonBeneficiary.getJsonObject("address"));
        }
    }

    /**
     * Parcel Constructor
     * @param in Parcel
     */
    public Beneficiary(Parcel in) {
        this.firstName1 = in.readString();
        this.lastName1 = in.readString();
        // Each nested Parcelable is read with its own class's loader so the Parcel can instantiate
        // it.
        this.identificationType = in.readParcelable(IdentificationType.class.getClassLoader());
        this.identificationNumber = in.readString();
        this.name = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild Beneficiary instances, and arrays of them, from a Parcel.
     */
    public static final Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {
        @Override
        public Beneficiary createFromParcel(Parcel in) {
            return new Beneficiary(in);
        }

        @Override
        public Beneficiary[] newArray(int size) {
            return new Beneficiary[size];
        }
    };

    public String firstName1;

    public String lastName1;

    public IdentificationType identificationType;

    public String identificationNumber;

    public String name;

    public Address address;

}
