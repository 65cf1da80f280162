/*
 * Carries the discovery result: the available authenticators plus the client's vendor, version and
 * supported UAF versions, each set and read through plain accessors.
 */
package com.qualevik.fido.client.sdk.model;

/** Result of discovery: the authenticators available on this device, and the client that found them. */
public class DiscoveryData {
    private Authenticator[] availableAuthenticators;
    private String clientVendor;
    private Version clientVersion;
    private Version[] supportedUAFVersions;

    public DiscoveryData() {
        // Delegates to the array constructor, so a default instance starts with an empty
        // authenticator array rather than null.
        this(null);
    }

    public DiscoveryData(Authenticator[] availableAuthenticators) {
        setAvailableAuthenticators(availableAuthenticators);
    }

    public Authenticator[] getAvailableAuthenticators() { return availableAuthenticators; }

    public void setAvailableAuthenticators(Authenticator[] availableAuthenticators) {
        // Null becomes a zero-length array, so callers can loop over getAvailableAuthenticators
        // without a null check; a non-null array is stored as the same reference.
        this.availableAuthenticators = availableAuthenticators != null ? availableAuthenticators : new Authenticator[0];
    }

    public String getClientVendor() { return clientVendor; }
    public void setClientVendor(String clientVendor) { this.clientVendor = clientVendor; }
    /**
     * Unlike the authenticator array, the version and vendor fields get no default and read back
     * null until set.
     */
    public Version getClientVersion() { return clientVersion; }
    public void setClientVersion(Version clientVersion) { this.clientVersion = clientVersion; }
    public Version[] getSupportedUAFVersions() { return supportedUAFVersions; }
    public void setSupportedUAFVersions(Version[] supportedUAFVersions) { this.supportedUAFVersions = supportedUAFVersions; }
}
