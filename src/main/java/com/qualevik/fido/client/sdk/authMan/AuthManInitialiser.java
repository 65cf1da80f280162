package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.log.Logger2;

/**
 * Registers the embedded authenticators that the licence grants. Only reached after the licence
 * check passed; no licence passes in this build (see LicenseChecker), so none is ever registered
 * and the initialiser then reports LICENSE_NO_AUTHENTICATORS.
 */
public final class AuthManInitialiser {
    private AuthManInitialiser() {
    }

    public static void initialise() {
        Logger2.log("No licensed embedded authenticators to register");
    }
}
