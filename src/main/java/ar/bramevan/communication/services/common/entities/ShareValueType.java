/*
 * Describes a share value type by acronym, description and identification number, read from a
 * JsonObject, carried through a Parcel and written back as JSON under the "shareValueType" prefix.
 * The JSON and Parcel paths are independent of each other. The Parcel carries only the three
 * strings, in the order acronym, description, identificationNumber.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class ShareValueType extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH   = "shareValueType";

    public String acronym;
    public String description;
    public String identificationNumber;

    public ShareValueType() { }

    /**
     * A null input leaves every field null, while each absent key becomes an empty string, so
     * callers can tell a missing object from a missing key.
     */
    public ShareValueType(final JsonObject json) {
        if (null != json) {
            acronym = json.optString ("acronym", "");
            description = json.optString ("description", "");
            identificationNumber = json.optString ("identificationNumber", "");
        }
    }

    /**
     * Must stay in step with the order used by writeToParcel.
     */
    public ShareValueType(final Parcel in) {
        acronym = in.readString();
        description = in.readString();
        identificationNumber = in.readString();
    }

    @Override
    public void buildJson() {
        putValue (ROOT_PATH + ".acronym", acronym);
        putValue (ROOT_PATH + ".description", description);
        putValue (ROOT_PATH + ".identificationNumber", identificationNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(acronym);
        dest.writeString(description);
        dest.writeString(identificationNumber);
    }

    public static final Creator<ShareValueType> CREATOR = new Creator() {
        @Override
        public ShareValueType createFromParcel(Parcel in) {
            return new ShareValueType(in);
        }
        @Override
        public ShareValueType[] newArray(int size) {
            return new ShareValueType[size];
        }
    };
}
