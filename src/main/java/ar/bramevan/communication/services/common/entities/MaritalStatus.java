/*
 * Represents a marital status as an enumeration-style value that also carries its own
 * sMaritalStatusId. Parsing from JSON and building JSON handle only that id. Parcel transfer
 * covers the four inherited strings plus the id, with the id written and read last.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * Marital status entity.
 */

public class MaritalStatus extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "maritalStatus";

    public String sMaritalStatusId;

    public static final Creator<MaritalStatus> CREATOR = new Creator<MaritalStatus>() {
        @Override
        public MaritalStatus createFromParcel(Parcel in) {
            return new MaritalStatus(in);
        }

        @Override
        public MaritalStatus[] newArray(int size) {
            return new MaritalStatus[size];
        }
    };

    public MaritalStatus(final JsonObject response){
       // The implicit no-argument superclass constructor runs first, so only sMaritalStatusId
       // comes from the response. With a null response it stays null, and with a missing key it
       // becomes an empty string.
       if(response != null) {
           sMaritalStatusId = response.optString("sMaritalStatusId","");
       }
    }

    @Override
     public void buildJson() {
        // Writes only the id, as maritalStatus.sMaritalStatusId. The inherited fields are not
        // placed in the request.
        putValue(ROOT_PATH + ".sMaritalStatusId", sMaritalStatusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
        // The id is written fifth, after the four inherited strings, because the Parcel
        // constructor lets the superclass consume those four first.
        dest.writeString(this.sMaritalStatusId);
    }

    public MaritalStatus(Parcel in) {
        super(in);
        // This read depends on the superclass having read exactly the four inherited strings.
        // Otherwise the id would be taken from the wrong position.
        this.sMaritalStatusId = in.readString();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }
}
