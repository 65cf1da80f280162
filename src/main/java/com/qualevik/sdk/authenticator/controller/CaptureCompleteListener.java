package com.qualevik.sdk.authenticator.controller;

/**
 * Told once when a capture ends: with the captured data (null when the authenticator keeps the
 * outcome itself) or with the error that ended it.
 */
public interface CaptureCompleteListener {
    void onCaptureComplete(byte[] data);

    void onCaptureFailed(AuthenticatorError error);
}
