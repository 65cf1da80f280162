package com.qualevik.sdk.authenticator.controller;

/** Drives one capture (registration or authentication) of an authenticator's UI-less flow. */
public interface CaptureControllerProtocol extends ControllerConfiguration {

    /** Marks the capture as started (the authenticator is now busy with it). */
    void startCapture();

    /** Ends the capture with an error, telling the capture complete listener. */
    void completeCaptureWithError(AuthenticatorError error);

    /** True when this capture registers (enrols) rather than authenticates. */
    boolean isRegistration();

    /** Counts a failed registration attempt. */
    void notifyFailedRegistrationAttempt();
}
