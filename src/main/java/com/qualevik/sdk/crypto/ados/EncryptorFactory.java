/*
 * Maps an algorithm ID string to an Encryptor; only "CDEM1" is recognized, and each call returns a
 * new CdemEncryptor.
 */
package com.qualevik.sdk.crypto.ados;

import com.qualevik.sdk.crypto.ados.impl.CdemEncryptor;

import java.security.NoSuchAlgorithmException;

import unnamed.CommonHelpers;

public class EncryptorFactory {

    public static Encryptor getEncryptor(String algId) throws NoSuchAlgorithmException {
        Encryptor encryptor;
        // A null algId makes the string switch throw NullPointerException before any case is
        // compared.
        switch (algId) {
            case "CDEM1":
                encryptor = new CdemEncryptor();
                break;
            default:
                throw new NoSuchAlgorithmException(CommonHelpers.concatTwoStrings("Unrecognized algorithm ID: ", algId));
        }
        return encryptor;
    }

}
