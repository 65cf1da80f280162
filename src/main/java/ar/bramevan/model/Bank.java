/*
 * Carries three bank text fields, loaded from JSON or restored from a Parcel, and passed between
 * Android components as a Parcelable. The Parcel constructor reads the strings in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Bank implements Parcelable {
    public String shortDesc;
    public String sBankId;
    public String codeLink;

    public Bank() {}

    /**
     * With a null JSON object all three fields stay null; otherwise each key is read with an
     * empty-string default.
     */
    public Bank(JsonObject jo) {
        if (jo != null) {
            this.shortDesc = jo.getString("shortDesc", "");
            this.sBankId = jo.getString("sBankId", "");
            this.codeLink = jo.getString("codeLink", "");
        }
    }

    /**
     * Order must match writeToParcel: shortDesc, sBankId, codeLink. Swapping two reads would
     * silently swap their values.
     */
    public Bank(Parcel in) {
        this.shortDesc = in.readString();
        this.sBankId = in.readString();
        this.codeLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shortDesc);
        dest.writeString(this.sBankId);
        dest.writeString(this.codeLink);
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
