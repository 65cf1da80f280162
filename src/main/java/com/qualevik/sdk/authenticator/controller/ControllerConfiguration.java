package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

/**
 * The settings a capture controller runs with: the mode of the operation and the extensions
 * (string-valued settings from the policy and the app, e.g. "recognition.threshold").
 */
public interface ControllerConfiguration {

    enum AuthenticationMode { ENROL, VERIFY, VERIFY_AND_REENROL }

    AuthenticationMode getAuthenticationMode();

    Bundle getExtensions();

    String getExtension(String key, String defaultValue);

    boolean getBooleanExtension(String key, boolean defaultValue);

    int getIntegerExtension(String key, int defaultValue);

    float getFloatExtension(String key, float defaultValue);
}
