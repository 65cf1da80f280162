package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;

/** State of one registration: the server's requests, the final challenge and the response context. */
public class RegistrationSession {
    /** The registration requests of the server's message. */
    public RegistrationRequest[] registrationRequests;
    /** Index of the request being answered (the most preferred one). */
    public int preferredIndex;
    /** The final challenge parameters (base64url) the response is bound to. */
    public String finalChallenge;
    /** Set once an external client's final challenge replaced the session's own. */
    public boolean finalChallengeUpdated;
    /** Extra data handed back with the result. */
    public Bundle responseContext = new Bundle();
    /** The app's side of an ADoS registration: it sends the capture data to the server. */
    public ServerDataCallback serverDataCallback;

    /** Sends data to the server for the SDK; the server's reply comes back through the callback. */
    public interface ServerDataCallback {
        void onServerData(String serverData, IServerDataAuthenticateCallback callback);
    }

    /** The request being answered. */
    public UafProtocolMessageBase getRequestMessage() {
        return registrationRequests[preferredIndex];
    }
}
