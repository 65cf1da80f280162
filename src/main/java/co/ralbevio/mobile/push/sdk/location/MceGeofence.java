package co.ralbevio.mobile.push.sdk.location;

/**
 * A circular area around a center; entering, leaving and dwelling in it are reported as events.
 */
public class MceGeofence extends MceLocation {

    public MceGeofence(String id, float latitude, float longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, radius, dwellTime);
    }

    @Override
    public String toString() {
        return "MceGeofence{" + super.toString() + '}';
    }
}
