/*
 * Describes a software-protected passcode authenticator to the authenticator framework: a fixed
 * name, description, id, version, factor and default capture controller, plus one encrypted file
 * name. It always reports itself as supported.
 */
package com.qualevik.sdk.ados.authenticator.authenticator;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAdosAuthenticator;
import com.qualevik.sdk.authenticator.controller.impl.PasscodeCaptureController;

public class PasscodeAdosAuthenticator extends AbstractAdosAuthenticator {

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getVersionName() {
        return "1.0.0.0";
    }

    @Override
    public String[] getEncryptedFilenames() {
        // Builds a new one-element array on each call, so a caller that changes the array can't
        // affect what later calls return.
        String[] filenames = new String[1];
        filenames[0] = "weak.codes";
        return filenames;
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public Authenticator.Factor getFactor() {
        return Authenticator.Factor.PASSCODE;
    }

    @Override
    public Authenticator.Protection getProtection() {
        return Authenticator.Protection.SOFTWARE;
    }

    /**
     * Delegates to the base three-argument initialize and reports success only if that returns;
     * any Throwable, errors included, goes to onAuthenticatorInitFailure instead of propagating.
     */
    @Override
    public void initialize(final Context context, final Bundle configuration, final CaptureFragmentFactory captureFragmentFactory, final DynamicAuthenticator.InitializeCallback callback) {
        try {
            initialize(context, captureFragmentFactory, configuration);
            callback.onAuthenticatorInitSuccess();

        } catch (Throwable throwable) {
            callback.onAuthenticatorInitFailure(throwable);
        }
    }

    @Override
    public String getDescription() {
        return "Daon ADoS Passcode Authenticator";
    }

    @Override
    public String getID() {
        return "7f9e554e-1898-4d60-804e-e4980c7c6794";
    }

    @Override
    public String getName() {
        return "Daon ADoS Passcode";
    }

    /**
     * Capture controller class returned for this authenticator; the SRP subclass replaces it.
     */
    @Override
    public Class<?> getDefaultController() {
        return PasscodeCaptureController.class;
    }
}
