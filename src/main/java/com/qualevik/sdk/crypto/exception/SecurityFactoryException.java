package com.qualevik.sdk.crypto.exception;

/**
 * Thrown when the crypto SDK cannot create a secure storage, key store or key.
 */
public class SecurityFactoryException extends Exception {

    public SecurityFactoryException(String message) {
        super(message);
    }

    public SecurityFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
