package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;

import java.util.HashMap;
import java.util.Map;

/** The app's keys per AAID for one authentication, read from the key database once each. */
public class AuthenticatorStore {

    private final Map<String, KeyRecord[]> registrations = new HashMap<>();

    /** The keys registered for the app on the authenticator with this AAID (none without a database). */
    public synchronized KeyRecord[] getRegistrations(String appId, String aaid) {
        KeyRecord[] keys = registrations.get(aaid);
        if (keys == null) {
            SqliteKeyDatabase database = SdkContext.instance().getKeyDatabase();
            keys = database == null ? new KeyRecord[0] : database.getKeys(aaid, appId);
            registrations.put(aaid, keys);
        }
        return keys;
    }
}
