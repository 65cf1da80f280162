package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;
import com.qualevik.fido.client.sdk.model.AccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** The keys of the chosen account (same user name), in the given order. */
    public List<KeyRecord> filterByAccount(List<KeyRecord> keys, AccountInfo account) {
        List<KeyRecord> filtered = new ArrayList<>();
        for (KeyRecord key : keys) {
            if (key.getUsername() != null && key.getUsername().equals(account.getUserName())) {
                filtered.add(key);
            }
        }
        return filtered;
    }

    /** The accounts the keys belong to, each user name once, in the keys' order. */
    public AccountInfo[] getAccounts(List<KeyRecord> keys) {
        Set<String> userNames = new LinkedHashSet<>();
        for (KeyRecord key : keys) {
            userNames.add(key.getUsername());
        }
        List<AccountInfo> accounts = new ArrayList<>();
        for (String userName : userNames) {
            accounts.add(new AccountInfo(userName));
        }
        return accounts.toArray(new AccountInfo[0]);
    }
}
