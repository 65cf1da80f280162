package co.ralbevio.mobile.push.sdk.api.registration;

/**
 * The ids the server gave this device at registration; null until registered.
 */
public interface RegistrationDetails {
    String getChannelId();

    String getUserId();

    String getPushToken();
}
