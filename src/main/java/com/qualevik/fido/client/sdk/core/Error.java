/*
 * Describes SDK errors as a numeric code plus a message, which is either fixed text or an Android
 * string resource read through SdkContext each time the message is asked for. The constants are
 * shared instances whose authenticator stays null. A per-authenticator error is made by copying
 * one of them with the copy constructor, which leaves the shared instance unchanged.
 */
package com.qualevik.fido.client.sdk.core;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * An SDK error: a code and a message. Codes 0-17 and 255 follow the FIDO UAF client error codes;
 * the codes from 100 up are the SDK's own. An error may name the authenticator it came from.
 */
public class Error {
    public static final Error NO_ERROR = new Error(0, "No error");
    public static final Error USER_CANCELLED = new Error(3, "The user cancelled the operation");
    public static final Error UNSUPPORTED_VERSION = new Error(4, "Unsupported protocol version");
    public static final Error NO_SUITABLE_AUTHENTICATOR = new Error(5, "No suitable authenticator");
    public static final Error PROTOCOL_ERROR = new Error(6, "Protocol error");
    public static final Error AUTHENTICATOR_ACCESS_DENIED = new Error(12, "Access to the authenticator was denied");
    public static final Error USER_LOCKOUT = new Error(16, "The user is locked out of the authenticator");
    public static final Error UNEXPECTED_ERROR = new Error(255, "Unexpected error");
    public static final Error SDK_NOT_INITIALISED = new Error(100, "The FIDO SDK is not initialised");
    public static final Error SDK_INITIALISING = new Error(101, "The FIDO SDK is initialising");
    public static final Error LICENSE_NO_AUTHENTICATORS = new Error(102, "The license allows no authenticators");
    public static final Error FIDO_UAF_CLIENT_NOT_FOUND = new Error(103, "No FIDO UAF client found");
    public static final Error BACKUP_AUTHENTICATOR_CHOSEN = new Error(104, "The user chose the backup authenticator");
    public static final Error APP_CAN_BE_DEBUGGED = new Error(105, "The application can be debugged");

    /**
     * Only the code is compared by the SDK's callers that report errorCode; the message is display
     * text.
     */
    private final int code;
    private final String message;
    /**
     * 0 marks "no resource"; getMessage tries a lookup only when message is null and this is
     * non-zero.
     */
    private final int messageId;
    /**
     * Set only by the copy constructor; null for the constants and for errors built from a code.
     */
    private Authenticator authenticator;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
        this.messageId = 0;
    }

    /** The message is a string resource, read when asked for. */
    public Error(int code, int messageId) {
        this.code = code;
        this.message = null;
        this.messageId = messageId;
    }

    /** The same error, raised by the given authenticator. */
    public Error(Error error, Authenticator authenticator) {
        this.code = error.code;
        this.message = error.message;
        // Copies both message forms, so a resource-backed error stays resource-backed and is still
        // resolved lazily.
        this.messageId = error.messageId;
        this.authenticator = authenticator;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        // A fixed message always wins; a resource is looked up only for errors built from a
        // message ID.
        if (message == null && messageId != 0) {
            Context context = SdkContext.instance().getContext();
            // Before SdkContext has a context this falls through and returns null, so toString
            // then prints, for example, "7: null".
            if (context != null) {
                return context.getString(messageId);
            }
        }
        return message;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    @Override
    public String toString() {
        return code + ": " + getMessage();
    }
}
