/*
 * Contract for the stored key records: adding, changing and removing them, looking them up by
 * combinations of AAID, app ID, key ID and user name, clearing them, counting users, and migrating
 * counters still held encrypted.
 */
package com.qualevik.fido.client.sdk.db;

/** Store of the registered keys. */
public interface KeyDatabase {
    boolean insertKeyAsync(KeyRecord key);
    boolean updateKeyAsync(KeyRecord key);
    KeyRecord[] getKeysByAaidAndAppId(String aaid, String appId);
    KeyRecord[] getSortedKeysByAppIdAndUsername(String appId, String username);
    KeyRecord getKeyByAaidAndKeyId(String aaid, String keyId);
    KeyRecord[] getKeysByAppId(String appId);
    KeyRecord[] getKeysByAppIdAndUsername(String appId, String username);
    KeyRecord[] getKeysByAaidAppIdAndUsername(String aaid, String appId, String username);
    void deleteKeyAsync(String aaid, String keyId);
    KeyRecord[] getAllKeys();
    void clearKeys();
    int countUsers();
    boolean migrateEncryptedKeys();
}
