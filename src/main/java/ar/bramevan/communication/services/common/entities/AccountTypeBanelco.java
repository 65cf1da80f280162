/*
 * Enumeration-style value that stores only the mnemonic, shortDesc, longDesc and originalCodes
 * strings inherited from EnumJsonStructure, under the root path "accountTypeBanelco".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AccountTypeBanelco extends EnumJsonStructure implements Parcelable {

    public AccountTypeBanelco() {
    }

    /**
     * Delegates to super(in), so that reader has to consume exactly the four strings written
     * below, in the same order.
     */
    public AccountTypeBanelco(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    public static final Creator<AccountTypeBanelco> CREATOR = new Creator<AccountTypeBanelco>() {
        @Override
        public AccountTypeBanelco createFromParcel(Parcel in) {
            return new AccountTypeBanelco(in);
        }

        @Override
        public AccountTypeBanelco[] newArray(int size) {
            return new AccountTypeBanelco[size];
        }
    };

    @NonNull
    @Override
    public String getRootPath() {
        return "accountTypeBanelco";
    }
}
