package com.qualevik.fido.client.sdk.uaf.client;

/**
 * The external clients' state of the current operation: the responses they returned, which a
 * later notify result reports back to them.
 */
public final class ClientSession {

    private static final ClientSession INSTANCE = new ClientSession();

    private ClientSession() {
    }

    public static ClientSession getInstance() {
        return INSTANCE;
    }

    /** Forgets the client responses of the previous operation. */
    public void clear() {
        ClientResponseStore.getInstance().clear();
    }
}
