package co.ralbevio.mobile.push.sdk.beacons;

/**
 * An iBeacon seen in a scan: its identity, signal strength and calibrated power, and the time it
 * was first seen in the current stay (-1 once a dwell has been reported). Once matched to a
 * tracked beacon it carries that beacon's id, center and dwell time.
 */
public class DetectedIBeacon extends IBeacon {

    public int rssi;
    public int power;
    public long firstDetectionTime;

    public DetectedIBeacon(String proximityUUID, int major, int minor, int rssi, int power, long firstDetectionTime) {
        super(proximityUUID, major, minor);
        this.rssi = rssi;
        this.power = power;
        this.firstDetectionTime = firstDetectionTime;
    }

    /** Takes the id, center, radius and dwell time of the tracked beacon this one matches. */
    public void updateLocation(IBeacon beacon) {
        this.id = beacon.getId();
        this.latitude = beacon.getLatitude();
        this.longitude = beacon.getLongitude();
        this.radius = beacon.getRadius();
        this.dwellTime = beacon.getDwellTime();
    }

    public int getRssi() {
        return rssi;
    }

    public int getPower() {
        return power;
    }

    public long getFirstDetectionTime() {
        return firstDetectionTime;
    }

    public void setFirstDetectionTime(long firstDetectionTime) {
        this.firstDetectionTime = firstDetectionTime;
    }

    @Override
    public String toString() {
        return "DetectedIBeacon{rssi=" + rssi + ", power=" + power + ", firstDetectionTime=" + firstDetectionTime +
                ", " + super.toString() + '}';
    }
}
