package com.qualevik.fido.client.sdk.exception;

import com.qualevik.fido.client.sdk.core.Error;

/** Thrown while processing a UAF message; carries the SDK error to report. */
public class UafProcessingException extends RuntimeException {
    private final Error error;

    public UafProcessingException(Error error) {
        super(error == null ? null : error.getMessage());
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
