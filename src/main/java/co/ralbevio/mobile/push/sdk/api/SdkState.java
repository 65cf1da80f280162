package co.ralbevio.mobile.push.sdk.api;

/**
 * Lifecycle state of the SDK as stored in the registration preferences (by name).
 */
public enum SdkState {
    UNREGISTERED,
    REGISTERED,
    UPDATING,
    STOPPED
}
