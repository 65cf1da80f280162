package com.qualevik.fido.client.sdk.db;

import android.content.Context;

/** The SDK's key database as seen by the operations; the keys live in the SqliteKeyStore table. */
public class SqliteKeyDatabase {
    private final SqliteKeyStore store;

    public SqliteKeyDatabase(Context context) {
        this.store = new SqliteKeyStore(context);
    }

    public boolean migrateEncryptedKeys() {
        return store.migrateEncryptedKeys();
    }
}
