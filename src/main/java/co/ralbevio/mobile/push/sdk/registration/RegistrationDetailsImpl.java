/*
 * Immutable holder of the channel id, user id and push token handed to its constructor; the
 * constructor checks none of them, so any may be null.
 */
package co.ralbevio.mobile.push.sdk.registration;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * The ids the push server gave this install (channel and user) and the messaging token.
 */
public class RegistrationDetailsImpl implements RegistrationDetails {
    private final String channelId;
    private final String userId;
    private final String pushToken;

    public RegistrationDetailsImpl(String channelId, String userId, String pushToken) {
        this.channelId = channelId;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getPushToken() {
        return pushToken;
    }
}
