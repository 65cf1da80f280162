/*
 * Holds a major.minor protocol version as two final ints compared by value.
 */
package com.qualevik.fido.client.sdk.model;

/** A UAF protocol version, major.minor. */
public class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() { return major; }
    public int getMinor() { return minor; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && ((Version) o).major == major && ((Version) o).minor == minor;
    }

    @Override
    public int hashCode() { return major * 31 + minor; }

    @Override
    public String toString() { return major + "." + minor; }
}
