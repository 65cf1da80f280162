package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;

import java.util.ArrayList;
import java.util.List;

/** Finds the authenticator clients (embedded, ADoS, external) of the registered authenticators. */
public final class AsmManager {

    private static final AsmManager INSTANCE = new AsmManager();

    private AsmManager() {
    }

    public static AsmManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every client of the registered authenticators once each, in registry order. The list is a
     * new one the caller may change.
     */
    public List<AuthenticatorClient> getAuthenticatorClients() {
        List<AuthenticatorClient> clients = new ArrayList<>();
        AuthenticatorHolder[] entries = AuthenticatorRegistry.getInstance().getEntries();
        if (entries != null) {
            for (AuthenticatorHolder entry : entries) {
                if (!clients.contains(entry.getClient())) {
                    clients.add(entry.getClient());
                }
            }
        }
        return clients;
    }

    /**
     * The client that runs the authenticator with this AAID; the activities pass a client ID
     * instead, so that is tried next. Null when neither matches.
     */
    public AuthenticatorClient findEntry(String aaidOrClientId) {
        AuthenticatorHolder entry = AuthenticatorRegistry.getInstance().findEntry(aaidOrClientId);
        return entry != null ? entry.getClient() : getClient(aaidOrClientId);
    }

    /** The client with this client ID, or null. */
    public AuthenticatorClient getClient(String clientId) {
        for (AuthenticatorClient client : getAuthenticatorClients()) {
            if (client.getClientId() != null && client.getClientId().equals(clientId)) {
                return client;
            }
        }
        return null;
    }
}
