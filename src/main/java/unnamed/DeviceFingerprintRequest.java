/*
 * Flattens a device fingerprint into a request: buildJson passes each of its eighteen fields to
 * putValue in a fixed order, each under a key that starts with "deviceFingerprint.".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DeviceFingerprintRequest extends JsonBuilderBase {
    @NotNull
    public final DeviceFingerprint deviceFingerprint;

    /**
     * Values go to putValue as they are, nulls included. The keys are literal strings, so renaming
     * a DeviceFingerprint field leaves them unchanged, and their spelling, such as
     * localizationAreaid, decides the output names.
     */
    @Override
    public void buildJson() {
        putValue("deviceFingerprint.celltowerId", deviceFingerprint.celltowerId);
        putValue("deviceFingerprint.deviceInfo", deviceFingerprint.deviceInfo);
        putValue("deviceFingerprint.deviceModel", deviceFingerprint.deviceModel);
        putValue("deviceFingerprint.deviceName", deviceFingerprint.deviceName);
        putValue("deviceFingerprint.deviceOsId", deviceFingerprint.deviceOsId);
        putValue("deviceFingerprint.deviceOsName", deviceFingerprint.deviceOsName);
        putValue("deviceFingerprint.deviceOsVersion", deviceFingerprint.deviceOsVersion);
        putValue("deviceFingerprint.stampDateTime", deviceFingerprint.stampDateTime);
        putValue("deviceFingerprint.hardwareId", deviceFingerprint.hardwareId);
        putValue("deviceFingerprint.ip", deviceFingerprint.ip);
        putValue("deviceFingerprint.isCompromised", deviceFingerprint.isCompromised);
        putValue("deviceFingerprint.isEmulator", deviceFingerprint.isEmulator);
        putValue("deviceFingerprint.language", deviceFingerprint.language);
        putValue("deviceFingerprint.latitude", deviceFingerprint.latitude);
        putValue("deviceFingerprint.localizationAreaid", deviceFingerprint.localizationAreaid);
        putValue("deviceFingerprint.longitude", deviceFingerprint.longitude);
        putValue("deviceFingerprint.userAgent", deviceFingerprint.userAgent);
        putValue("deviceFingerprint.wifiSsid", deviceFingerprint.wifiSsid);
    }

    /**
     * buildJson reads deviceFingerprint, which is only set after super() returns, so buildJson has
     * to run after construction.
     */
    public DeviceFingerprintRequest(@NotNull DeviceFingerprint deviceFingerprint) {
        super();
        this.deviceFingerprint = deviceFingerprint;
    }
}
