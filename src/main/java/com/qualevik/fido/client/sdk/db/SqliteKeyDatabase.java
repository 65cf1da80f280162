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
}
