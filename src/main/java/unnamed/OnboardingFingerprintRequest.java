/*
 * Flattens the deviceFingerprint of a VirtualWalletOnboardingRequest into a JSON builder, with one
 * putValue per field under a dotted key that starts with deviceFingerprint. The request is kept
 * from construction and read only when buildJson runs, so changes made to it before then appear in
 * the output. buildJson reads deviceFingerprint without any check, so both the request and its
 * fingerprint must be non-null by that point.
 */
package unnamed;

public final class OnboardingFingerprintRequest extends JsonBuilderBase {
    public final VirtualWalletOnboardingRequest fingerprintData;

    public OnboardingFingerprintRequest(VirtualWalletOnboardingRequest virtualWalletOnboardingRequest) {
        this.fingerprintData = virtualWalletOnboardingRequest;
    }

    @Override // unnamed.JsonBuilderBase
    public void buildJson() {
        // Keys are written in this fixed order, and each value is passed through exactly as the
        // fingerprint field holds it.
        putValue("deviceFingerprint.ip", this.fingerprintData.deviceFingerprint.ip);
        putValue("deviceFingerprint.userAgent", this.fingerprintData.deviceFingerprint.userAgent);
        putValue("deviceFingerprint.stampDateTime", this.fingerprintData.deviceFingerprint.stampDateTime);
        putValue("deviceFingerprint.hardwareId", this.fingerprintData.deviceFingerprint.hardwareId);
        putValue("deviceFingerprint.latitude", this.fingerprintData.deviceFingerprint.latitude);
        putValue("deviceFingerprint.longitude", this.fingerprintData.deviceFingerprint.longitude);
        putValue("deviceFingerprint.deviceName", this.fingerprintData.deviceFingerprint.deviceName);
        putValue("deviceFingerprint.deviceModel", this.fingerprintData.deviceFingerprint.deviceModel);
        putValue("deviceFingerprint.deviceOsName", this.fingerprintData.deviceFingerprint.deviceOsName);
        putValue("deviceFingerprint.deviceOsVersion", this.fingerprintData.deviceFingerprint.deviceOsVersion);
        putValue("deviceFingerprint.deviceOsId", this.fingerprintData.deviceFingerprint.deviceOsId);
        putValue("deviceFingerprint.language", this.fingerprintData.deviceFingerprint.language);
        putValue("deviceFingerprint.wifiSsid", this.fingerprintData.deviceFingerprint.wifiSsid);
        putValue("deviceFingerprint.celltowerId", this.fingerprintData.deviceFingerprint.celltowerId);
        putValue("deviceFingerprint.localizationAreaid", this.fingerprintData.deviceFingerprint.localizationAreaid);
        // The two flags are sent under their own keys after the location and network fields.
        putValue("deviceFingerprint.isCompromised", this.fingerprintData.deviceFingerprint.isCompromised);
        putValue("deviceFingerprint.isEmulator", this.fingerprintData.deviceFingerprint.isEmulator);
    }
}
