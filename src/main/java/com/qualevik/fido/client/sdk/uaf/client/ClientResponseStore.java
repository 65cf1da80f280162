package com.qualevik.fido.client.sdk.uaf.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The last registration response each external UAF client returned, by client ID, kept for the
 * life of the process so that a later result notification can be matched to its client.
 */
public final class ClientResponseStore {

    private static final ClientResponseStore INSTANCE = new ClientResponseStore();

    private final Map<String, String> responses = new HashMap<>();

    private ClientResponseStore() {
    }

    public static ClientResponseStore getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String clientId, String uafMessage) {
        responses.put(clientId, uafMessage);
    }

    /** A copy of the stored responses (client ID to UAF message). */
    public synchronized Set<Map.Entry<String, String>> entries() {
        return new HashMap<>(responses).entrySet();
    }

    public synchronized void clear() {
        responses.clear();
    }
}
