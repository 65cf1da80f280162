/*
 * Holds a latitude and longitude as strings. When the JSON is built, it writes them through
 * putValue under the dotted paths geoPoint.latitude and geoPoint.longitude.
 */
package unnamed;

public class GeoPoint extends JsonBuilderBase {

    public static final String LATITUDE_PATH = "geoPoint.latitude";
    public static final String LONGITUDE_PATH = "geoPoint.longitude";

    public String latitude;
    public String longitude;

    public GeoPoint(final String latitude, final String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void buildJson() {
        putValue(LATITUDE_PATH, latitude);
        putValue(LONGITUDE_PATH, longitude);
    }
}
