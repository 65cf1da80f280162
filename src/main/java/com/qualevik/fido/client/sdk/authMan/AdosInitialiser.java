package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.log.Logger2;

/**
 * Registers the ADoS (server-verified) authenticators that the licence grants; like
 * AuthManInitialiser it is only reached after a passed licence check, which this build never has.
 */
public final class AdosInitialiser {
    private AdosInitialiser() {
    }

    public static void initialise() {
        Logger2.log("No licensed ADoS authenticators to register");
    }
}
