package com.qualevik.fido.client.sdk.db;

import android.content.Context;

/** The SDK's key database as seen by the operations; the keys live in the SqliteKeyStore table. */
public class SqliteKeyDatabase {
    private final SqliteKeyStore store;

    public SqliteKeyDatabase(Context context) {
        this.store = new SqliteKeyStore(context);
    }

    /** The keys registered for a facet (app id). */
    public KeyRecord[] findByFacetId(String facetId) {
        return store.getKeysByAppId(facetId);
    }

    /** The keys an account registered for a facet. */
    public KeyRecord[] findByAccountAndFacetId(String account, String facetId) {
        return store.getKeysByAppIdAndUsername(facetId, account);
    }

    public KeyRecord[] findByFacetIdAndAccount(String facetId, String account) {
        return findByAccountAndFacetId(account, facetId);
    }

    public boolean migrateEncryptedKeys() {
        return store.migrateEncryptedKeys();
    }

    /**
     * The app's keys for an authentication, grouped by AAID (newest first in each group). A null
     * account means the keys of every account.
     */
    public KeyRecord[] findForRequest(String appId, String account) {
        if (account == null) {
            KeyRecord[] keys = store.getKeysByAppId(appId);
            java.util.Arrays.sort(keys, (a, b) -> {
                int byAaid = String.valueOf(a.getAaid()).compareTo(String.valueOf(b.getAaid()));
                if (byAaid != 0 || a.getCreatedDate() == null || b.getCreatedDate() == null) return byAaid;
                return b.getCreatedDate().compareTo(a.getCreatedDate());
            });
            return keys;
        }
        return store.getSortedKeysByAppIdAndUsername(appId, account);
    }

    /** The app's keys on the authenticator with this AAID, newest first. */
    public KeyRecord[] getKeys(String aaid, String appId) {
        return store.getKeysByAaidAndAppId(aaid, appId);
    }

    /** The key with this AAID and (UAF-encoded) key ID, or null. */
    public KeyRecord getKey(String aaid, String keyId) {
        return store.getKeyByAaidAndKeyId(aaid, keyId);
    }

    public void deleteKey(String aaid, String keyId) {
        store.deleteKeyAsync(aaid, keyId);
    }

    /** The keys of this user for the app on the authenticator with this AAID, newest first. */
    public KeyRecord[] getKeyRecords(String aaid, String appId, String username) {
        return store.getKeysByAaidAppIdAndUsername(aaid, appId, username);
    }
}
