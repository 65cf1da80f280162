package com.qualevik.fido.client.sdk.uaf.client;

import java.security.KeyPair;
import java.util.Map;
import java.util.Set;

/** What the SDK keeps about external UAF clients: their last responses and the OTP key pair. */
public final class UafClientRegistry {

    private static final UafClientRegistry INSTANCE = new UafClientRegistry();

    private UafClientRegistry() {
    }

    public static UafClientRegistry getInstance() {
        return INSTANCE;
    }

    /** Client ID to the last registration response it returned. */
    public Set<Map.Entry<String, String>> getClientResponses() {
        return ClientResponseStore.getInstance().entries();
    }

    /** The key pair whose public half encrypts the confirmation OTP, or null. */
    public KeyPair getKeyPair() {
        return KeyPairStore.getInstance().getKeyPair();
    }
}
