package com.qualevik.sdk.authenticator.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Common part of the capture controllers: the configuration handed to initialize, its extensions
 * (read leniently: values may arrive as strings), the capture complete listener and the extras
 * the capture reports back.
 */
public abstract class BaseCaptureController implements CaptureControllerProtocol {

    private Context context;
    private Bundle configuration = new Bundle();
    private CaptureCompleteListener captureCompleteListener;
    private final Bundle responseExtensions = new Bundle();
    private boolean captureStarted;

    /**
     * configuration: "authenticationMode" (an AuthenticationMode name, VERIFY when absent),
     * "authenticatorId" and the "extensions" bundle (the configuration itself when absent).
     */
    public void initialize(Context context, Bundle configuration) {
        this.context = context;
        this.configuration = configuration != null ? configuration : new Bundle();
    }

    public Context getContext() {
        return context;
    }

    public String getAuthenticatorId() {
        return configuration.getString("authenticatorId");
    }

    @Override
    public AuthenticationMode getAuthenticationMode() {
        String mode = configuration.getString("authenticationMode");
        if (mode != null) {
            try {
                return AuthenticationMode.valueOf(mode);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return AuthenticationMode.VERIFY;
    }

    @Override
    public boolean isRegistration() {
        return getAuthenticationMode() == AuthenticationMode.ENROL;
    }

    @Override
    public Bundle getExtensions() {
        Bundle extensions = configuration.getBundle("extensions");
        return extensions != null ? extensions : configuration;
    }

    @Override
    public String getExtension(String key, String defaultValue) {
        Object value = getExtensions().get(key);
        return value != null ? value.toString() : defaultValue;
    }

    @Override
    public boolean getBooleanExtension(String key, boolean defaultValue) {
        String value = getExtension(key, null);
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }

    @Override
    public int getIntegerExtension(String key, int defaultValue) {
        String value = getExtension(key, null);
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    @Override
    public float getFloatExtension(String key, float defaultValue) {
        String value = getExtension(key, null);
        if (value != null) {
            try {
                return Float.parseFloat(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public CaptureCompleteListener getCaptureCompleteListener() {
        return captureCompleteListener;
    }

    public void setCaptureCompleteListener(CaptureCompleteListener captureCompleteListener) {
        this.captureCompleteListener = captureCompleteListener;
    }

    /** Extras reported with the outcome (e.g. "info.recognition.score"). */
    public Bundle getResponseExtensions() {
        return responseExtensions;
    }

    @Override
    public void startCapture() {
        captureStarted = true;
    }

    /** Ends the capture successfully; the authenticator keeps the outcome itself. */
    public void completeCapture(CaptureCompleteListener listener) {
        completeCaptureWithData(null, listener);
    }

    /** Ends the capture successfully with the captured data (sent to the server for ADoS). */
    public void completeCaptureWithData(byte[] data, CaptureCompleteListener listener) {
        captureStarted = false;
        if (listener != null) {
            listener.onCaptureComplete(data);
        }
    }

    @Override
    public void completeCaptureWithError(AuthenticatorError error) {
        completeCaptureWithError(error, captureCompleteListener);
    }

    public void completeCaptureWithError(AuthenticatorError error, CaptureCompleteListener listener) {
        captureStarted = false;
        if (listener != null) {
            listener.onCaptureFailed(error);
        }
    }

    /** Ends the capture because of an exception; message says what was being done. */
    public void throwCaptureCompleteException(Exception e, String message, CaptureCompleteListener listener) {
        completeCaptureWithError(new AuthenticatorError(2002, e.getMessage() != null ? message + ": " + e.getMessage() : message), listener);
    }
}
