/*
 * Models a tracked iBeacon as a location with a fixed radius, identified by proximity UUID, major
 * and minor, which equals and hashCode compare with the UUID's case ignored.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.location.MceLocation;

public class IBeacon extends MceLocation {

    /**
     * Radius passed to the location superclass by the no-argument and named constructors; the
     * three-argument constructor passes 0 instead.
     */
    public static final int BEACON_RADIUS = 1000;

    public String proximityUUID;
    public int major;
    public int minor;

    public IBeacon() {
        super(null, 0.0f, 0.0f, BEACON_RADIUS, -1);
    }

    public IBeacon(String name, String UUID, int major, int minor,
                   float longitude, float latitude, int dwellTime) {
        super(name, longitude, latitude, BEACON_RADIUS, dwellTime);

        this.proximityUUID = UUID;
        this.major = major;
        this.minor = minor;
    }

    /**
     * An object of a different class still gets through this check when it is an IBeacon, so a
     * subclass instance equals a plain IBeacon with the same UUID, major and minor. The location
     * fields inherited from the superclass play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            if (!(o instanceof IBeacon)) {
                return false;
            }
        }

        IBeacon that = (IBeacon) o;
        if (major != that.major) {
            return false;
        }

        if (minor != that.minor) {
            return false;
        }

        return proximityUUID.equalsIgnoreCase(that.proximityUUID);
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    @Override
    public int hashCode() {
        // The UUID is upper-cased so that beacons equal under equalsIgnoreCase, such as "ab12…"
        // and "AB12…", produce the same hash.
        int result = proximityUUID.toUpperCase().hashCode();
        int resultIntermediate = 31 * result + major;
        resultIntermediate = 31 * resultIntermediate + minor;
        return resultIntermediate;
    }

    public void setMajor(int i) {
        this.major = i;
    }

    public void setMinor(int i) {
        this.minor = i;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    @Override
    public String toString() {
        return "IBeacon{" +
                "proximityUUID='" + proximityUUID + '\'' +
                ", major=" + major +
                ", minor=" + minor +
                ", location=" + super.toString() +
                '}';
    }

    /**
     * Fills only the identity fields and leaves the location at no name, zero coordinates, radius
     * 0 and dwell time -1.
     */
    public IBeacon(String proximityUUID, int major, int minor) {
        super(null, 0.0f, 0.0f, 0, -1);
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }
}
