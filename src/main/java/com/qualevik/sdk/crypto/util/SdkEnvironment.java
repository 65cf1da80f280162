package com.qualevik.sdk.crypto.util;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

/** Prepares the JCA environment the crypto SDK works in: makes a full BouncyCastle provider available. */
public final class SdkEnvironment {
    private SdkEnvironment() {
    }

    public static synchronized void configure() {
        if (!(Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) instanceof BouncyCastleProvider)) {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
