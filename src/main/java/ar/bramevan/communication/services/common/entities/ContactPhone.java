/*
 * Carries a single phone number that can be parsed from a JsonObject, written by buildJson as
 * "contactPhone.phoneNumber", turned into text by toString, and passed between components as a
 * one-string Parcel. Customer hands an instance to mergeFrom under "customer.contactPhone" when
 * its setter is called.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonHelpers;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

/**
 * Contact phone component
 */
public class ContactPhone extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "contactPhone";
    public String phoneNumber;

    public ContactPhone() { }

    public ContactPhone(Parcel in) {
        phoneNumber = in.readString();
    }

    public static final Creator<ContactPhone> CREATOR = new Creator<ContactPhone>() {
        @Override
        public ContactPhone createFromParcel(Parcel in) {
            return new ContactPhone(in);
        }

        @Override
        public ContactPhone[] newArray(int size) {
            return new ContactPhone[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".phoneNumber", phoneNumber);
    }

    @Override
    public String toString() {
        return CommonHelpers.appendAndBuild(new StringBuilder(), phoneNumber, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
    }

    public ContactPhone(JsonObject pJson){
        // A null JsonObject leaves phoneNumber null; otherwise "" is given as the default value.
        if (pJson != null) {
            phoneNumber = pJson.getString("phoneNumber", "");
        }
    }
}
