package com.qualevik.sdk.authenticator.capture.ados;

import android.content.Context;

/**
 * Turns a server authentication status code into text to show the user.
 */
public interface IServerAuthenticationErrorMapper {

    String getErrorString(Context context, int status);
}
