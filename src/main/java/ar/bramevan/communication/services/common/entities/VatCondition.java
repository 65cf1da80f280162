/*
 * Holds a single VAT condition id, read from a JsonObject or a Parcel and written to JSON as
 * "vatCondition.sVatConditionId".
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class VatCondition extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH   = "vatCondition";

    public String sVatConditionId;

    public VatCondition() { }

    /**
     * The JSON key is the same as the field name, "sVatConditionId". A null object leaves the id
     * null, and a missing key makes it an empty string.
     */
    public VatCondition(final JsonObject json) {
        if (null != json) {
            sVatConditionId = json.optString ("sVatConditionId", "");
        }
    }

    @Override
    public void buildJson() {
        putValue (ROOT_PATH + ".sVatConditionId", sVatConditionId);
    }

    /**
     * The Parcel holds just this one string.
     */
    public VatCondition(final Parcel in) {
        sVatConditionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sVatConditionId);
    }

    public static final Creator<VatCondition> CREATOR = new Creator<VatCondition>() {
        @Override
        public VatCondition createFromParcel(Parcel in) {
            return new VatCondition(in);
        }

        @Override
        public VatCondition[] newArray(int size) {
            return new VatCondition[size];
        }
    };
}
