package com.qualevik.fido.client.sdk.exts;

/** Thrown by an extension processor that cannot handle its extension data. */
public class ExtensionException extends RuntimeException {

    public ExtensionException(String message, Throwable cause) {
        super(message, cause);
    }
}
