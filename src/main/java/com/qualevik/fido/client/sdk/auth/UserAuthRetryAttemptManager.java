package com.qualevik.fido.client.sdk.auth;

/** The user's remaining authentication attempts as the server last reported them; -1 when unknown. */
public class UserAuthRetryAttemptManager {

    private int userRetryAttempts = -1;

    public int getUserRetryAttempts() {
        return userRetryAttempts;
    }

    public void setUserRetryAttempts(int userRetryAttempts) {
        this.userRetryAttempts = userRetryAttempts;
    }
}
