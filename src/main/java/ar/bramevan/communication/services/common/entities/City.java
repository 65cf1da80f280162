/*
 * Holds one locality code and moves it three ways: from a JsonObject, into the JSON tree as
 * "city.sLocalityCodeId" when buildJson runs, and across a Parcel as a single string.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

/**
 * City component
 */
public class City extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "city";
    public String sLocalityCodeId;

    public City(Parcel in) {
        // The parcel carries only this string, so this read and writeToParcel must stay
        // one-to-one.
        sLocalityCodeId = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".sLocalityCodeId", sLocalityCodeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sLocalityCodeId);
    }

    public City(JsonObject pJson){
        // With a null JsonObject nothing is read and sLocalityCodeId stays null; otherwise "" is
        // passed as the default value.
        if (pJson != null) {
            sLocalityCodeId         = pJson.getString("sLocalityCodeId", "");
        }
    }
}
