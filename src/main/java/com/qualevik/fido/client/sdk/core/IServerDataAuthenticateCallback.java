package com.qualevik.fido.client.sdk.core;

/** Takes the server's reply to data the SDK asked the app to send: the response and its code. */
public interface IServerDataAuthenticateCallback {
    void onServerAuthenticateComplete(String serverData, short errorCode);
}
