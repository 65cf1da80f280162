/*
 * Models a mandatary identified by an identification type and number. It can be built from JSON,
 * from a Parcel or empty. buildJson merges the nested identification type and writes the number
 * under the mandatary root. Parcel writing and reading share a two-field order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonObject;

/**
 * Generic Mandatary entity.
 */
public class Mandatary extends BaseRequest implements Parcelable {
    public static final String ROOT_PATH  = "mandatary";

    public IdentificationType identificationType;
    public String identificationNumber;

    public static final Creator<Mandatary> CREATOR = new Creator<Mandatary>() {
        @Override
        public Mandatary createFromParcel(Parcel in) {
            return new Mandatary(in);
        }

        @Override
        public Mandatary[] newArray(int size) {
            return new Mandatary[size];
        }
    };

    public Mandatary() {}

    @Override
    public void buildJson() {
        // The identification type is merged with its own structure under
        // mandatary.identificationType. The number is put as a plain value beside it.
        mergeFrom(ROOT_PATH + ".identificationType", identificationType);
        putValue(ROOT_PATH + ".identificationNumber", identificationNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(identificationType, flags);
        dest.writeString(identificationNumber);
    }

    public Mandatary(final JsonObject response) {
        // A null response leaves both fields null. Otherwise the number falls back to an empty
        // string, and the identification type is always constructed from whatever object is found
        // under its key.
        if(response != null) {
            identificationNumber = response.optString("identificationNumber", "");
            identificationType = new IdentificationType(response.optJsonObject("identificationType"));
        }
    }

    public Mandatary(Parcel in) {
        // Reads the identification type with its class's loader before the number. This matches
        // the write order in writeToParcel.
        identificationType = in.readParcelable(IdentificationType.class.getClassLoader());
        identificationNumber = in.readString();
    }
}
