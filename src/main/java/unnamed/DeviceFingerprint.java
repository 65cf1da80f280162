/*
 * Holds eighteen device values, each a String set once in the constructor and never changed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * What the device tells the server about itself: network, location, system and integrity values, all as text.
 * AccountRequestFactory fills it positionally; the request builders write each field under "deviceFingerprint.".
 */
public final class DeviceFingerprint {
    @NotNull public final String ip;
    @NotNull public final String userAgent;
    @NotNull public final String hardwareId;
    /**
     * Coordinates are text, so their format is whatever the caller writes.
     */
    @NotNull public final String latitude;
    @NotNull public final String longitude;
    @NotNull public final String deviceModel;
    @NotNull public final String deviceName;
    @NotNull public final String deviceOsName;
    @NotNull public final String deviceOsVersion;
    @NotNull public final String deviceOsId;
    @NotNull public final String language;
    @NotNull public final String wifiSsid;
    @NotNull public final String celltowerId;
    @NotNull public final String localizationAreaid;
    /**
     * Both integrity flags are Strings, not booleans: the exact text the caller gives, such as
     * "true" or "1", is what gets sent.
     */
    @NotNull public final String isCompromised;
    @NotNull public final String isEmulator;
    @NotNull public final String stampDateTime;
    @NotNull public final String deviceInfo;

    /**
     * The parameters come in the same order as the fields. Because every parameter is a String,
     * swapping two arguments still compiles and quietly files each value under the other field.
     */
    public DeviceFingerprint(@NotNull String ip, @NotNull String userAgent, @NotNull String hardwareId,
            @NotNull String latitude, @NotNull String longitude, @NotNull String deviceModel,
            @NotNull String deviceName, @NotNull String deviceOsName, @NotNull String deviceOsVersion,
            @NotNull String deviceOsId, @NotNull String language, @NotNull String wifiSsid,
            @NotNull String celltowerId, @NotNull String localizationAreaid, @NotNull String isCompromised,
            @NotNull String isEmulator, @NotNull String stampDateTime, @NotNull String deviceInfo) {
        this.ip = ip;
        this.userAgent = userAgent;
        this.hardwareId = hardwareId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.deviceOsName = deviceOsName;
        this.deviceOsVersion = deviceOsVersion;
        this.deviceOsId = deviceOsId;
        this.language = language;
        this.wifiSsid = wifiSsid;
        this.celltowerId = celltowerId;
        this.localizationAreaid = localizationAreaid;
        this.isCompromised = isCompromised;
        this.isEmulator = isEmulator;
        this.stampDateTime = stampDateTime;
        this.deviceInfo = deviceInfo;
    }
}
