package com.qualevik.fido.client.sdk.init;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.Error;

/**
 * Checks the authenticator licence (config property com.qualevik.sdk.license) when the SDK
 * initialises. A licence is issued and signed by the SDK vendor for this application; this build
 * holds no vendor key to verify one, so no licence passes: without a licence, and with any
 * licence text, the result is an error and initialisation is refused.
 */
public class LicenseChecker {
    private final Error result;

    public LicenseChecker(Context context, String license) {
        if (license == null || license.trim().isEmpty()) {
            result = new Error(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), "No authenticator license supplied.");
        } else {
            result = new Error(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(),
                    "The authenticator license for " + context.getPackageName() + " cannot be verified.");
        }
    }

    /** Error.NO_ERROR when the licence is valid, otherwise why it is not. */
    public Error getResult() {
        return result;
    }
}
