package com.qualevik.fido.client.sdk.uaf.client;

import android.content.Intent;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.model.Version;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Builds the intents sent to external FIDO UAF clients and reads their results, following the
 * UAF Android intent binding: action FIDO_OPERATION, type application/fido.uaf_client+json, the
 * UAFIntentType, message and errorCode extras, the message being a JSON object whose
 * uafProtocolMessage member holds the UAF message.
 */
public final class UafClientResultParser {

    public static final String ACTION_FIDO_OPERATION = "org.fidoalliance.intent.FIDO_OPERATION";
    public static final String MIME_TYPE = "application/fido.uaf_client+json";
    public static final String EXTRA_INTENT_TYPE = "UAFIntentType";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_CHANNEL_BINDINGS = "channelBindings";
    public static final String UAF_OPERATION = "UAF_OPERATION";
    public static final String UAF_OPERATION_RESULT = "UAF_OPERATION_RESULT";

    /** Set to true when the service configures the UPV of the messages sent to external clients. */
    public static final String UPV_CONFIGURED = "com.qualevik.sdk.externalClient.upvConfigured";

    private UafClientResultParser() {
    }

    /** The intent that asks a client to run the UAF message. */
    public static Intent buildClientMessage(UafClientRequest request, String uafMessage) {
        Intent intent = new Intent(ACTION_FIDO_OPERATION);
        intent.setType(MIME_TYPE);
        intent.putExtra(EXTRA_INTENT_TYPE, UAF_OPERATION);
        intent.putExtra(EXTRA_MESSAGE, wrapMessage(uafMessage));
        intent.putExtra(EXTRA_CHANNEL_BINDINGS, "{}");
        return intent;
    }

    /** The result intent of an operation, as a client returns it: the response and its error code. */
    public static Intent buildResultIntent(String uafMessage, short errorCode, String componentName) {
        Intent intent = new Intent();
        intent.setType(MIME_TYPE);
        intent.putExtra(EXTRA_INTENT_TYPE, UAF_OPERATION_RESULT);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        if (uafMessage != null) {
            intent.putExtra(EXTRA_MESSAGE, wrapMessage(uafMessage));
        }
        if (componentName != null) {
            intent.putExtra("componentName", componentName);
        }
        return intent;
    }

    /** A result intent must be an operation result that carries an error code. */
    public static void validateIntent(Intent data) {
        if (!UAF_OPERATION_RESULT.equals(data.getStringExtra(EXTRA_INTENT_TYPE))
                || !data.hasExtra(EXTRA_ERROR_CODE)) {
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }
    }

    /**
     * The UAF message of a client's result. A non-zero error code throws it as the matching SDK
     * error; a missing (other than for a deregistration) or malformed message is a protocol error.
     */
    public static String parseResult(UafClientRequest request, Intent data) {
        short errorCode = data.getShortExtra(EXTRA_ERROR_CODE, (short) 0);
        if (errorCode != Error.NO_ERROR.getCode()) {
            throw new UafProcessingException(mapErrorCode(errorCode));
        }
        String message = data.getStringExtra(EXTRA_MESSAGE);
        if (message == null) {
            // A deregistration result carries no message.
            if (request == UafClientRequest.Deregistration) {
                return null;
            }
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }
        try {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            return json.get("uafProtocolMessage").getAsString();
        } catch (RuntimeException e) {
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }
    }

    public static boolean isUpvConfigured() {
        return Boolean.parseBoolean(Config2.getInstance().getProperty(UPV_CONFIGURED, "false"));
    }

    /** The highest version both the SDK and the client support, or null when they share none. */
    public static Version selectUpv(Version[] clientVersions) {
        Version[] supported = SdkContext.instance().getSupportedVersions();
        Version best = null;
        if (supported == null || clientVersions == null) {
            return null;
        }
        for (Version version : supported) {
            for (Version clientVersion : clientVersions) {
                if (version.equals(clientVersion) && (best == null || version.major > best.major
                        || (version.major == best.major && version.minor > best.minor))) {
                    best = version;
                }
            }
        }
        return best;
    }

    private static String wrapMessage(String uafMessage) {
        JsonObject json = new JsonObject();
        json.addProperty("uafProtocolMessage", uafMessage);
        return json.toString();
    }

    private static Error mapErrorCode(short errorCode) {
        Error[] known = {Error.USER_CANCELLED, Error.UNSUPPORTED_VERSION, Error.NO_SUITABLE_AUTHENTICATOR,
                Error.PROTOCOL_ERROR, Error.UNEXPECTED_ERROR};
        for (Error error : known) {
            if (error.getCode() == errorCode) {
                return error;
            }
        }
        return new Error(errorCode, "UAF client error code: " + errorCode);
    }
}
