/*
 * Holds one shipping-means record that can be filled from a JsonObject, turned back into JSON by
 * buildJson, and passed between Android components as a Parcelable. The JsonObject constructor
 * fills all eight string fields. buildJson and the Parcel carry only meansShippingId and value, so
 * the other six fields come back null after a Parcel round trip. getValue and toString both return
 * value.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class MeansShipping extends JsonBuilderBase<MeansShipping> implements Parcelable {

    public static final String ROOT_PATH = "meansShipping";

    public String shippingTypeId;
    public String associated;
    public String meansShippingId;
    public String updatedDate;
    public String meansShippingDefault;
    public String shippingTypeDecr;
    public String value;
    public String createDate;

    public MeansShipping() {
    }

    /**
     * Reads meansShippingId and then value, the order writeToParcel writes them in; changing one
     * side without the other swaps the two fields.
     */
    public MeansShipping(Parcel in) {
        meansShippingId = in.readString();
        value = in.readString();
    }

    public static final Creator<MeansShipping> CREATOR = new Creator<MeansShipping>() {
        @Override
        public MeansShipping createFromParcel(Parcel in) {
            return new MeansShipping(in);
        }

        @Override
        public MeansShipping[] newArray(int size) {
            return new MeansShipping[size];
        }
    };

    /**
     * With a null json every field stays null; otherwise each field is requested under the key of
     * its own name, with "" as the second argument.
     */
    public MeansShipping(JsonObject json) {
        if (json != null) {
            shippingTypeId = json.A("shippingTypeId", "");
            associated = json.A("associated", "");
            meansShippingId = json.A("meansShippingId", "");
            updatedDate = json.A("updatedDate", "");
            meansShippingDefault = json.A("meansShippingDefault", "");
            shippingTypeDecr = json.A("shippingTypeDecr", "");
            value = json.A("value", "");
            createDate = json.A("createDate", "");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meansShippingId);
        dest.writeString(value);
    }

    //region value extra method
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Returns this so calls can be chained; it only assigns the field and writes nothing to JSON
     * until buildJson runs.
     */
    public MeansShipping setValue(String value) {
        this.value = value;
        return this;
    }
    //endregion

    @Override
    public void buildJson() {
        // Writes only two paths, meansShipping.meansShippingId and meansShipping.value.
        putValue(ROOT_PATH + ".meansShippingId", meansShippingId);
        putValue(ROOT_PATH + ".value", value);
    }
}
