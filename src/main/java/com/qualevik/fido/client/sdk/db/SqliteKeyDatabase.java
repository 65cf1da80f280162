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
}
