/*
 * Geographic helpers for the location code. Points are moved over a sphere of fixed Earth radius
 * using the great-circle destination formula, either in a random direction to blur a position or
 * in the four compass directions to build a bounding box. getLatitude and getLongitude wrap the
 * radian versions and convert the result to degrees, and getLongitudeInRadians calls
 * getLatitudeInRadians for the destination latitude. The JSON methods convert Location and
 * reference-area values to and from JsonObject. Several numbers are stored as strings and parsed
 * back with Float.parseFloat, so each writer and its reader must keep the same keys and formats.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.location.Location;

import java.util.Date;

import unnamed.JsonException;
import unnamed.JsonObject;

public class LocationUtil {

    /**
     * Mean radius in metres. Dividing a distance by it gives the angular distance in radians that
     * the formulas below use: 1000 m gives about 0.000157 rad.
     */
    public static final double EARTH_RADIUS_IN_METERS = 6372797.6D;

    /**
     * Adds a fuzz radius to a lat/lng pair
     * @param loc      Original location
     * @param radMeter The radius in meter
     */
    public static Location fuzzLocation(final Location loc, final int radMeter)
    {
        // Angular distance in radians; for example, 500 m gives about 0.0000785 rad.
        double d = (double) radMeter / EARTH_RADIUS_IN_METERS;
        // The bearing is random in [0, 2π), so the result lies exactly radMeter from the input in
        // a random direction, not anywhere inside the circle.
        float bearing = (float) (Math.random() * Math.PI * 2D);
        // Converts degrees to radians (π/180); narrowing to float keeps about seven significant
        // digits.
        float latitudeInRadians = (float) (loc.getLatitude() * 0.01745329238474369D);
        float longitudeInRadians = (float) (loc.getLongitude() * 0.01745329238474369D);

        // Only latitude and longitude are set on the new "fuzz" Location; accuracy, altitude and
        // other fields of the input are not carried over.
        Location locRet = new Location("fuzz");
        locRet.setLatitude(getLatitude(latitudeInRadians, d, bearing));
        locRet.setLongitude(getLongitude(latitudeInRadians, longitudeInRadians, d, bearing));

        return locRet;
    }

    /**
     * Converts the destination latitude from radians to degrees; 57.29578 is 180/π.
     */
    public static float getLatitude(final float latitudeInRadians,
                                    final double d,
                                    final float bearing)
    {
        return getLatitudeInRadians(latitudeInRadians, d, bearing) * 57.29578F;
    }

    /**
     * Destination latitude asin(sin φ·cos d + cos φ·sin d·cos θ). With θ = 0 (north) this equals φ
     * + d, and with θ = π (south) it equals φ − d.
     */
    public static float getLatitudeInRadians(final float latitudeInRadians,
                                             final double d,
                                             final float bearing) {
        return (float) Math.
                asin((Math.sin(latitudeInRadians) * Math.cos(d)) + (Math.cos(latitudeInRadians) * Math.sin(d) * Math.cos(bearing)));
    }

    /**
     * Moves radiusMeter south (π) and north (0) for the latitude limits, and east (π/2) and west
     * (3π/2) for the longitude limits, then orders them with min and max. At 0, 0 with 1000 m, the
     * latitudes come out near ±0.009 and the longitudes near ±0.009 degrees.
     */
    public static LocationBounds getLocationBounds(final float latitude,
                                                   final float longitude,
                                                   final int radiusMeter) {
        double d = (double) radiusMeter / EARTH_RADIUS_IN_METERS;
        final float latitudeInRadians = latitude * 0.017453292F;
        final float longitudeInRadians = longitude * 0.017453292F;
        final float latitude1 = getLatitude(latitudeInRadians, d, 3.1415927f);
        final float latitude2 = getLatitude(latitudeInRadians, d, 0.0f);
        final float longitude1 = getLongitude(latitudeInRadians, longitudeInRadians, d, 1.5707964f);
        final float longitude2 = getLongitude(latitudeInRadians, longitudeInRadians, d, 4.712389f);

        return new LocationBounds(Math.min(latitude1, latitude2),
                Math.min(longitude1, longitude2),
                Math.max(latitude1, latitude2),
                Math.max(longitude1, longitude2));
    }

    /**
     * Converts the destination longitude from radians to degrees.
     */
    public static float getLongitude(final float latInRad,
                                     final float longInRad,
                                     final double d,
                                     final float bearing)
    {
        return getLongitudeInRadians(latInRad, longInRad, d, bearing) * 57.29578F;
    }

    /**
     * Destination longitude λ + atan2(sin θ·sin d·cos φ, cos d − sin φ·sin φ2), where φ2 is the
     * destination latitude computed first; the sum is returned without wrapping into ±π.
     */
    public static float getLongitudeInRadians(final float latInRad,
                                              final float longInRad,
                                              final double d,
                                              final float bearing)
    {
        final float latitude = getLatitudeInRadians(latInRad, d, bearing);
        return (float) ((Math.atan2(Math.sin(bearing) * Math.sin(d) * Math.cos(latInRad),
                Math.cos(d) - Math.sin(latInRad) * Math.sin(latitude))
                + longInRad));
    }

    /**
     * Returns null when there is no latitude key, which is the case for the empty object
     * locationToJSON writes for a null Location. Otherwise accuracy, bearing and speed are parsed
     * from the string form that locationToJSON writes.
     */
    public static Location locationFromJSON(final JsonObject json)
            throws JsonException {
        if(json.map.containsKey("latitude")) {
            Location result = new Location(json.getString("provider"));
            result.setLatitude(json.getDouble("latitude"));
            result.setLongitude(json.getDouble("longitude"));
            result.setAccuracy(Float.parseFloat(json.getString("accuracy")));
            result.setBearing(Float.parseFloat(json.getString("bearing")));
            result.setSpeed(Float.parseFloat(json.getString("speed")));
            result.setAltitude(json.getDouble("altitude"));
            return result;
        }

        return null;
    }

    /**
     * A null location yields an empty object, which locationFromJSON turns back into null.
     */
    public static JsonObject locationToJSON(final Location location)
            throws JsonException {
        JsonObject json = new JsonObject();

        if (location != null) {
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            json.put("provider", location.getProvider());
            // The float fields are written as strings through String.valueOf; for example, 12.5f
            // becomes "12.5".
            json.put("accuracy", String.valueOf(location.getAccuracy()));
            json.put("bearing", String.valueOf(location.getBearing()));
            json.put("speed", String.valueOf(location.getSpeed()));
            json.put("altitude", location.getAltitude());
        }

        return json;
    }

    /**
     * A missing lastSynched defaults to 0, giving a Date at the epoch rather than null. Locations
     * are built only when latitude is present, and then the real coordinates are read too. Radius
     * is read in every case.
     */
    public static LocationPreferences.ReferenceArea refAreaFromJSON(final JsonObject json)
            throws JsonException {
        long time = json.optLong("lastSynched", 0L);

        Location fuzzedLocation = null;
        Location realLocation = null;
        if (json.map.containsKey("latitude")) {
            // Coordinates pass through float, so the double values written by refAreaToJSON lose
            // precision here.
            float fuzzedLatitude = Float.parseFloat(json.getString("latitude"));
            float fuzzedLongitude = Float.parseFloat(json.getString("longitude"));
            float realLatitude = Float.parseFloat(json.getString("realLatitude"));
            float realLongitude = Float.parseFloat(json.getString("realLongitude"));

            // Both restored locations get an empty provider name.
            fuzzedLocation = new Location("");
            fuzzedLocation.setLatitude(fuzzedLatitude);
            fuzzedLocation.setLongitude(fuzzedLongitude);
            realLocation = new Location("");
            realLocation.setLatitude(realLatitude);
            realLocation.setLongitude(realLongitude);
        }

        int radius = json.getInt("radius");

        return new LocationPreferences.ReferenceArea(fuzzedLocation, realLocation, radius, new Date(time));
    }

    /**
     * lastSynched is written only when it is non-null. The coordinates are written only when the
     * fuzzed location exists, and that branch also reads getRealLocation, so both locations must
     * be set together.
     */
    public static JsonObject refAreaToJSON(final LocationPreferences.ReferenceArea area)
            throws JsonException {
        JsonObject json = new JsonObject();

        if(area.getLastSynched() != null)
        {
            json.put("lastSynched", area.getLastSynched().getTime());
        }

        if(area.getLocation() != null) {
            json.put("latitude", String.valueOf(area.getLocation().getLatitude()));
            json.put("longitude", String.valueOf(area.getLocation().getLongitude()));
            json.put("realLatitude", String.valueOf(area.getRealLocation().getLatitude()));
            json.put("realLongitude", String.valueOf(area.getRealLocation().getLongitude()));
        }

        // Radius is written in every case, matching the read in refAreaFromJSON that has no
        // condition.
        json.put("radius", area.getRadius());
        
        return json;
    }


    /**
     * Holds a box in degrees as built by getLocationBounds; the public fields and the getters
     * expose the same values.
     */
    public static class LocationBounds {
        public float minLatitude;
        public float minLongitude;
        public float maxLatitude;
        public float maxLongitude;

        public LocationBounds(float minLatitude,
                              float minLongitude,
                              float maxLatitude,
                              float maxLongitude) {
            this.minLatitude = minLatitude;
            this.minLongitude = minLongitude;
            this.maxLatitude = maxLatitude;
            this.maxLongitude = maxLongitude;
        }

        public float getMinLatitude() {
            return minLatitude;
        }

        public float getMinLongitude() {
            return minLongitude;
        }

        public float getMaxLatitude() {
            return maxLatitude;
        }

        public float getMaxLongitude() {
            return maxLongitude;
        }
    }
}
