package com.qualevik.sdk.crypto;

import java.security.Key;

/**
 * A cipher used by secure storage and key stores to protect their data with a key.
 */
public interface Cryptography {

    byte[] encrypt(Key key, byte[] data) throws Exception;

    byte[] decrypt(Key key, byte[] data) throws Exception;
}
