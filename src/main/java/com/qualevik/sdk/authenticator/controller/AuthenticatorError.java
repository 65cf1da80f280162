package com.qualevik.sdk.authenticator.controller;

/** An authenticator failure: the SDK error code and a message for the user. */
public class AuthenticatorError {
    private final int code;
    private final String message;

    public AuthenticatorError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
