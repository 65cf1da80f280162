/*
 * Stand-in for the document-scan SDK's error model (com.qualevik.dmds, vendor engine not in the
 * tree): the error code with its reason and a suggestion for the user.
 */
package com.qualevik.dmds.models;

public class DMDSError {
    public final DMDSErrorCode errorCode;
    public final String reason;
    public final String recoverySuggestion;

    public DMDSError(DMDSErrorCode errorCode, String reason, String recoverySuggestion) {
        this.errorCode = errorCode;
        this.reason = reason;
        this.recoverySuggestion = recoverySuggestion;
    }

    public DMDSErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + ": " + reason;
    }
}
