/*
 * Base value type for server locations: public fields read through the LocationApi getters, with
 * identity decided by id alone.
 */
package co.ralbevio.mobile.push.sdk.location;

/**
 * A location sent by the server: an id, a center, a radius in meters and a dwell time in seconds.
 */
public class MceLocation implements LocationApi {

    public String id;
    public float latitude;
    public float longitude;
    public int radius;
    public int dwellTime;

    public MceLocation(String id, float latitude, float longitude, int radius, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MceLocation that = (MceLocation) o;
        // Two locations are equal only when they have the same runtime class and equal ids, with
        // two null ids counting as equal. Coordinates, radius and dwell time are ignored, and an
        // MceGeofence never equals a plain MceLocation with the same id.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the id only, which keeps it consistent with equals; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MceLocation{id='" + id + "', latitude=" + latitude + ", longitude=" + longitude +
                ", radius=" + radius + ", dwellTime=" + dwellTime + '}';
    }
}
