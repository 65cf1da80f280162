/*
 * Writes iBeacons to JSON objects and reads detected ones back. The detected form is the plain
 * beacon object plus rssi, power and first detection time. Reading fills in defaults for missing
 * detection fields, so it also accepts the plain form. Latitude and longitude are floats: they are
 * widened to double when written and narrowed back when read.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * JSON form of iBeacons, for the broadcast feedback and for the stored last-scan set.
 */
public class IBeaconsJson {

    public static JsonObject iBeaconToJSON(IBeacon beacon) throws WrappedException2 {
        JsonObject json = new JsonObject();
        // An unmatched beacon has a null id, so no "id" key is written. Reading then gives null
        // back through optString.
        if (beacon.getId() != null) {
            json.put("id", beacon.getId());
        }
        json.put("uuid", beacon.getProximityUUID());
        json.put("major", beacon.getMajor());
        json.put("minor", beacon.getMinor());
        json.put("latitude", (double) beacon.getLatitude());
        json.put("longitude", (double) beacon.getLongitude());
        json.put("dwellTime", beacon.getDwellTime());
        return json;
    }

    public static JsonObject detectedIBeaconToJSON(DetectedIBeacon beacon) throws WrappedException2 {
        JsonObject json = iBeaconToJSON(beacon);
        json.put("rssi", beacon.getRssi());
        json.put("power", beacon.getPower());
        json.put("firstDetectionTime", beacon.getFirstDetectionTime());
        return json;
    }

    public static DetectedIBeacon detectedIBeaconFromJSON(JsonObject json) throws WrappedException2 {
        // uuid, major and minor are required. Without them, reading throws. Missing rssi and power
        // become 0. A missing firstDetectionTime becomes -1, which the class doc gives as the
        // value after a dwell has been reported.
        DetectedIBeacon beacon = new DetectedIBeacon(json.getString("uuid"), json.getInt("major"), json.getInt("minor"),
                json.optInt("rssi", 0), json.optInt("power", 0), json.optLong("firstDetectionTime", -1L));
        beacon.id = json.optString("id", null);
        beacon.latitude = (float) json.optDouble("latitude", 0.0);
        beacon.longitude = (float) json.optDouble("longitude", 0.0);
        // A missing dwellTime reads as -1. Missing latitude and longitude read as 0.0.
        beacon.dwellTime = json.optInt("dwellTime", -1);
        return beacon;
    }
}
