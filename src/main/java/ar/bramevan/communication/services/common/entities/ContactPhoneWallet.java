/*
 * Adds an optional virtual-wallet flag to a phone number. It uses the same "contactPhone" root as
 * ContactPhone, so both write "contactPhone.phoneNumber". In memory the flag has three states.
 * When it is null the key is left out of the JSON. When it is true or false it is written as the
 * string "true" or "false".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

/**
 * Contact phone component
 */
public class ContactPhoneWallet extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "contactPhone";
    public String phoneNumber;
    public Boolean virtualWalletRegistered;

    public ContactPhoneWallet() {
        phoneNumber = "";
        virtualWalletRegistered = null;
    }

    public ContactPhoneWallet(Parcel in) {
        phoneNumber = in.readString();
        // A parcel byte holds only 0 or 1, so a flag that was null when written comes back as
        // false.
        virtualWalletRegistered = in.readByte() != 0;
    }

    public static final Creator<ContactPhoneWallet> CREATOR = new Creator<ContactPhoneWallet>() {
        @Override
        public ContactPhoneWallet createFromParcel(Parcel in) {
            return new ContactPhoneWallet(in);
        }

        @Override
        public ContactPhoneWallet[] newArray(int size) {
            return new ContactPhoneWallet[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".phoneNumber", phoneNumber);
        // When the flag is null the key is skipped entirely, rather than sent as "false".
        if(virtualWalletRegistered!=null)
            putValue(ROOT_PATH + ".virtualWalletRegistered", (virtualWalletRegistered==true?"true":"false"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(phoneNumber);
        dest.writeByte((byte) (Boolean.TRUE.equals(virtualWalletRegistered) ? 1 : 0));
    }
}
