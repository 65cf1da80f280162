/*
 * Wraps a single countryId that is read from a JsonObject, written by buildJson under
 * nationality.countryId and carried through a Parcel; the class has no no-argument constructor.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Nationality extends JsonBuilderBase<Nationality> implements Parcelable {

    public static final String ROOT_PATH = "nationality";
    public String countryId;
    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".countryId", countryId);
    }
    public Nationality(Parcel in) {
        countryId = in.readString();
    }

    public static final Creator<Nationality> CREATOR = new Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel in) {
            return new Nationality(in);
        }

        @Override
        public Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    };

    /**
     * With a null json countryId stays null; otherwise it is requested under "countryId" with ""
     * as the second argument.
     */
    public Nationality(JsonObject json) {
        if (null != json) {
            countryId = json.A("countryId", "");

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
    }
}
