package com.qualevik.sdk.crypto.ados;

/**
 * Data that can be written out as one byte array.
 */
public interface EncodedData {

    byte[] getEncoded();
}
