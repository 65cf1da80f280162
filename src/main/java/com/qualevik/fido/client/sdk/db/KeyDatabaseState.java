package com.qualevik.fido.client.sdk.db;

/**
 * Whether the stored counters are still encrypted (databases before version 2 held them
 * encrypted). Set when such a database is upgraded, cleared once the keys are migrated.
 */
public final class KeyDatabaseState {
    private static volatile boolean encrypted;

    private KeyDatabaseState() {
    }

    public static boolean isEncrypted() {
        return encrypted;
    }

    public static void setEncrypted(boolean value) {
        encrypted = value;
    }
}
