/*
 * Bundles a contact type with two free-text values, one for a phone and one for another channel.
 * buildJson writes them under "customerContacts.", with the contact type passed to mergeFrom as a
 * nested object. An instance can be created only from its three values or from a Parcel; there is
 * no empty or JSON constructor.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

/**
 * Customer Contacts component
 */
public class CustomerContacts extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "customerContacts";
    public ContactType contactType;
    public String spaceForOtherComunication;
    public String spaceForPhone;

    /**
     * The parameter order puts spaceForPhone before spaceForOtherComunication, the reverse of the
     * field declarations, so callers must follow the parameter list.
     */
    public CustomerContacts(ContactType contactType, String spaceForPhone, String spaceForOtherComunication) {
        this.contactType = contactType;
        this.spaceForPhone = spaceForPhone;
        this.spaceForOtherComunication = spaceForOtherComunication;
    }

    public CustomerContacts(Parcel in) {
        // contactType is read with ContactType's class loader and comes back null if null was
        // written. Then come the phone text and the other text, the same order writeToParcel uses.
        contactType                 = in.readParcelable(ContactType.class.getClassLoader());
        spaceForPhone               = in.readString();
        spaceForOtherComunication   = in.readString();
    }

    public static final Creator<CustomerContacts> CREATOR = new Creator<CustomerContacts>() {
        @Override
        public CustomerContacts createFromParcel(Parcel in) {
            return new CustomerContacts(in);
        }

        @Override
        public CustomerContacts[] newArray(int size) {
            return new CustomerContacts[size];
        }
    };

    @Override
    public void buildJson() {
        // The contact type's own JSON is handed to mergeFrom under "customerContacts.contactType",
        // while the two texts are put as plain values.
        mergeFrom(ROOT_PATH + ".contactType", contactType);
        putValue(ROOT_PATH + ".spaceForOtherComunication", spaceForOtherComunication);
        putValue(ROOT_PATH + ".spaceForPhone", spaceForPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contactType, flags);
        dest.writeString(spaceForPhone);
        dest.writeString(spaceForOtherComunication);
    }
}
