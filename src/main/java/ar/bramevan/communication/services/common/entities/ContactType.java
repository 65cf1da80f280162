/*
 * Wraps a contact type value from EnumJsonStructure. It can be parsed from a JsonObject, nested by
 * the superclass under "contactType", or sent through a Parcel. CustomerContacts holds one, merges
 * it under "customerContacts.contactType", and carries it across a Parcel with writeParcelable.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

/**
 * ContactType component
 */
public class ContactType extends EnumJsonStructure implements Parcelable {

    public static final String ROOT_PATH = "contactType";

    public ContactType(JsonObject pJson) {
        super(pJson);
    }

    /**
     * The superclass must read mnemonic, shortDesc, longDesc and originalCodes in the order writeToParcel
     * below writes them.
     */
    public ContactType(Parcel in) {
        super(in);
    }

    public static final Creator<ContactType> CREATOR = new Creator<ContactType>() {
        @Override
        public ContactType createFromParcel(Parcel in) {
            return new ContactType(in);
        }

        @Override
        public ContactType[] newArray(int size) {
            return new ContactType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four writes are the whole parcel payload. A new inherited field has to be added
        // here and in the superclass reader at the same position.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }
}
