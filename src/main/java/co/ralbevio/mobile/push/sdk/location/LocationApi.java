package co.ralbevio.mobile.push.sdk.location;

/**
 * A place the SDK can track: a stored geofence or iBeacon, or a cognitive custom location.
 */
public interface LocationApi {
    String getId();

    float getLatitude();

    float getLongitude();

    int getRadius();

    int getDwellTime();
}
