/*
 * Describes one map marker, parsed by fromJson from the nested "geoSpecificMarker" JSON object and
 * carried between components as a Parcelable. Unlike AutomaticCashierItem.fromJson, this parser
 * returns null on any exception, so callers must check for null. The parcel form adds statusLoaded
 * and the nested AutomaticCashierItem, and fromJson sets neither of them. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package ar.bramevan.custom.geo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;
import unnamed.JsonUtils;

public class GeoMarkerItem implements Parcelable {

    public String identification;
    public String type;
    /**
     * Holds the parsed distance multiplied by 1000, as fromJson computes it.
     */
    public double distance;
    public String street;
    public String name;
    public String countryName;
    public String shortDescription;
    public double latitude;
    public double longitude;
    /**
     * fromJson does not set this field, so it stays null there; it is written and read through the
     * parcel like the other fields.
     */
    public AutomaticCashierItem automaticCashierItem;

/**
 * The value is false after fromJson; only the parcel round trip carries a value for it.
 */
public boolean statusLoaded;

    public static GeoMarkerItem fromJson(JsonObject jsonObject)
    {
        GeoMarkerItem geoMarkerItem = new GeoMarkerItem();

        try
        {
            JsonObject jsonGeoMarkerItem = jsonObject.getJsonObject("geoSpecificMarker");
            geoMarkerItem.identification = jsonGeoMarkerItem.getString("identification","");
            geoMarkerItem.type = jsonGeoMarkerItem.getString("type","");
            // The distance string is parsed and multiplied by 1000, so "1.5" becomes 1500.0; text
            // that is not a number throws NumberFormatException and the method returns null.
            geoMarkerItem.distance = 1000*Double.parseDouble((String)JsonUtils.getValue("geoMarker.distance", jsonGeoMarkerItem));
            geoMarkerItem.street = (String)JsonUtils.getValue("geoMarker.street", jsonGeoMarkerItem);
            geoMarkerItem.name = (String)JsonUtils.getValue("geoMarker.name", jsonGeoMarkerItem);
            geoMarkerItem.countryName = (String)JsonUtils.getValue("geoMarker.countryName", jsonGeoMarkerItem);
            geoMarkerItem.shortDescription = (String)JsonUtils.getValue("geoMarker.shortDescription", jsonGeoMarkerItem);

            // Both coordinates are parsed before either is assigned. If either fails, no marker
            // is returned.
            double latitude = Double.parseDouble((String)JsonUtils.getValue("geoMarker.point.latitude", jsonGeoMarkerItem));
            double longitude = Double.parseDouble((String)JsonUtils.getValue("geoMarker.point.longitude", jsonGeoMarkerItem));

            geoMarkerItem.latitude = latitude;
            geoMarkerItem.longitude = longitude;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Returning null here discards any fields already set, so a caller never receives a
            // partly filled marker.
            return null;
        }

        return geoMarkerItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identification);
        dest.writeString(this.type);
        dest.writeDouble(this.distance);
        dest.writeString(this.street);
        dest.writeString(this.name);
        dest.writeString(this.countryName);
        dest.writeString(this.shortDescription);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // statusLoaded goes out as one byte before the nested cashier, and the constructor reads
        // the two back in that same order.
        dest.writeByte((byte) (this.statusLoaded ? 1 : 0));
        // writeParcelable records the object's class so it can be recreated, and it accepts a null
        // cashier, which reads back as null.
        dest.writeParcelable(this.automaticCashierItem, flags);
    }

    public GeoMarkerItem(Parcel in) {
        this.identification = in.readString();
        this.type = in.readString();
        this.distance = in.readDouble();
        this.street = in.readString();
        this.name = in.readString();
        this.countryName = in.readString();
        this.shortDescription = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.statusLoaded = in.readByte() != 0;
        // The class loader of AutomaticCashierItem is passed so that the recorded class can be
        // found when the parcel is unpacked.
        this.automaticCashierItem = in.readParcelable(AutomaticCashierItem.class.getClassLoader());
    }

    public GeoMarkerItem(){}

    public static final Creator<GeoMarkerItem> CREATOR = new Creator<GeoMarkerItem>() {
        @Override
        public GeoMarkerItem createFromParcel(Parcel source) {
            return new GeoMarkerItem(source);
        }

        @Override
        public GeoMarkerItem[] newArray(int size) {
            return new GeoMarkerItem[size];
        }
    };
}
