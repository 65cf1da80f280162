package com.qualevik.fido.client.sdk.core;

/** Receives the confirmation OTP a server sent back with a successful authentication. */
public interface IConfirmationOtpListener {
    void onConfirmationOTP(String confirmationOTP);
}
