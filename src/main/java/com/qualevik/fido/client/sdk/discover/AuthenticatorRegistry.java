/*
 * Keeps a process-wide map from AAID to AuthenticatorHolder, which pairs an authenticator handle
 * with the client that runs it. The map is created lazily by register and dropped entirely by
 * clear. While nothing is registered, every read returns null rather than an empty result. Lookups
 * that take an Authenticator delegate to the AAID forms through getAaid.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient.AuthenticatorType;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHandle;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHolder;
import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AuthenticatorRegistry {

    /**
     * Created eagerly; the field is public and non-final, and getInstance builds a new registry if
     * it has been set to null.
     */
    public static AuthenticatorRegistry instance = new AuthenticatorRegistry();

    /**
     * Keyed by the AAID of each holder's authenticator. It is a plain HashMap with no locking in
     * this class, so iteration order, and so the order of the arrays returned below, is
     * unspecified.
     */
    public Map<String, AuthenticatorHolder> entries = null;

    public static AuthenticatorRegistry getInstance() {
        if (instance == null) {
            synchronized (AuthenticatorRegistry.class) {
                if (instance == null) {
                    instance = new AuthenticatorRegistry();
                }
            }
        }

        return instance;
    }

    public AuthenticatorHolder[] getEntries() {
        return getEntriesOfType(null);
    }

    /**
     * Returns one Authenticator per holder, taken through its handle. null means nothing has been
     * registered since creation or the last clear.
     */
    public Authenticator[] getAuthenticators() {
        if (entries == null) return null;

        Collection<AuthenticatorHolder> holders = entries.values();
        Authenticator[] authenticators = new Authenticator[holders.size()];

        int i = 0;
        for (AuthenticatorHolder holder : holders) authenticators[i++] = holder.getHandle().getAuthenticator();

        return authenticators;
    }

    public void clear() {
        entries = null;
    }

    public AuthenticatorHolder findEntry(String aaid) {
        if (entries == null) return null;

        return entries.get(aaid);
    }

    /**
     * A null type returns every holder; otherwise it keeps the holders whose client type matches.
     * For example, with one Embedded and one ADoS holder, asking for ADoS gives a one-element
     * array, and a type with no match gives an empty array, not null.
     */
    public AuthenticatorHolder[] getEntriesOfType(AuthenticatorType type) {
        if (entries == null) return null;

        Collection<AuthenticatorHolder> values = entries.values();
        AuthenticatorHolder[] array;

        if (type == null) array = values.toArray(new AuthenticatorHolder[values.size()]);
        else {
            ArrayList<AuthenticatorHolder> temp = new ArrayList<>();

            for (AuthenticatorHolder holder : values) {
                AuthenticatorClient provider = holder.getClient();

                if (provider.getType() == type) temp.add(holder);
            }
            array = temp.toArray(new AuthenticatorHolder[temp.size()]);
        }

        return array;
    }

    public Authenticator getAuthenticator(String aaid) {
        AuthenticatorHolder entry = findEntry(aaid);

        if (entry == null) return null;

        return entry.getHandle().getAuthenticator();
    }

    public AuthenticatorHolder findEntryFor(Authenticator authenticator) {
        return findEntry(authenticator.getAaid());
    }

    /**
     * An unregistered AAID has a null type and so yields false.
     */
    public boolean isEmbeddedOrAdos(String aaid) {
        AuthenticatorType type = getType(aaid);
        return ((type == AuthenticatorType.Embedded) || (type == AuthenticatorType.ADoS));
    }

    public boolean isEmbeddedOrAdosFor(Authenticator authenticator) {
        return isEmbeddedOrAdos(authenticator.getAaid());
    }

    public AuthenticatorHandle getHandle(String aaid) {
        AuthenticatorHolder entry = findEntry(aaid);

        if (entry == null) return null;

        return entry.getHandle();
    }

    public AuthenticatorType getType(String aaid) {
        AuthenticatorHolder entry = findEntry(aaid);

        if (entry == null) return null;

        return entry.getClient().getType();
    }

    public AuthenticatorType getTypeOf(Authenticator authenticator) {
        return getType(authenticator.getAaid());
    }

    /**
     * A second holder with the same AAID replaces the first, so the map holds at most one holder
     * per AAID.
     */
    public void register(AuthenticatorHolder holder) {
        if (entries == null) entries = new HashMap<>();

        entries.put(holder.getHandle().getAuthenticator().getAaid(), holder);
    }

    /** The client that runs the authenticator with this AAID, or null. */
    public AuthenticatorClient getAuthenticatorClient(String aaid) {
        AuthenticatorHolder entry = findEntry(aaid);

        if (entry == null) return null;

        return entry.getClient();
    }
}
