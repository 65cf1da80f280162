package com.qualevik.sdk.crypto;

/**
 * Data protection of the crypto SDK: encrypts and decrypts data with the storage's key and keeps
 * named entries encrypted on the device.
 */
public interface SecureStorage {

    byte[] encrypt(byte[] data) throws Exception;

    byte[] decrypt(byte[] data) throws Exception;

    /** Stores data under name, replacing an entry of the same name. */
    void write(String name, byte[] data) throws Exception;

    /** Removes the entry stored under name; a name that is not stored is ignored. */
    void remove(String name) throws Exception;
}
