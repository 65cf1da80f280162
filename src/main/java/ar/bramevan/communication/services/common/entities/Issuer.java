/*
 * Models the issuer of an operation: name, identification number, identification type and
 * beneficiary. It can be built from JSON, from a Parcel or empty. buildJson writes the plain
 * strings with putValue under the issuer root and merges the two nested entities under their own
 * paths. Parcel writing and reading share one four-field order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonObject;

/**
 * Issuer entity.
 */
public class Issuer extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH  = "issuer";

    public IdentificationType identificationType;
    public String identificationNumber;
    public String name;
    public Beneficiary beneficiary;

    public static final Creator<Issuer> CREATOR = new Creator<Issuer>() {
        @Override
        public Issuer createFromParcel(Parcel in) {
            return new Issuer(in);
        }

        @Override
        public Issuer[] newArray(int size) {
            return new Issuer[size];
        }
    };

    public Issuer() {}

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".name", name);
        putValue(ROOT_PATH + ".identificationNumber", identificationNumber);
        // The nested entities are merged rather than put, so their own JSON structure lands under
        // issuer.identificationType and issuer.beneficiary.
        mergeFrom(ROOT_PATH + ".identificationType", identificationType);
        mergeFrom(ROOT_PATH + ".beneficiary", beneficiary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The nested objects are written with writeParcelable. The Parcel constructor reads them
        // with each class's own class loader, in the same order.
        dest.writeParcelable(identificationType, flags);
        dest.writeString(identificationNumber);
        dest.writeString(name);
        dest.writeParcelable(beneficiary, flags);
    }

    public Issuer(final JsonObject response) {
        // A null response leaves every field null. A non-null response with missing string keys
        // gives empty strings instead. The nested objects are always constructed, even when their
        // keys are absent.
        if(response != null) {
            identificationType = new IdentificationType(response.optJsonObject("identificationType"));
            identificationNumber = response.optString("identificationNumber","");
            name = response.optString("name","");
            beneficiary = new Beneficiary(response.optJsonObject("beneficiary"));
        }
    }

    public Issuer(Parcel in) {
        identificationType = in.readParcelable(IdentificationType.class.getClassLoader());
        identificationNumber = in.readString();
        name = in.readString();
        beneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
    }
}
