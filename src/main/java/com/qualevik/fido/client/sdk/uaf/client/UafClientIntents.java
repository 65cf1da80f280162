package com.qualevik.fido.client.sdk.uaf.client;

import android.content.Intent;

/**
 * Turns a result intent into the UAF completion status intent sent to the client that ran the
 * operation: the FIDO_OPERATION action, the UAF_OPERATION_COMPLETION_STATUS type and the server's
 * response code.
 */
public final class UafClientIntents {

    public static final String UAF_OPERATION_COMPLETION_STATUS = "UAF_OPERATION_COMPLETION_STATUS";
    public static final String EXTRA_RESPONSE_CODE = "responseCode";

    private UafClientIntents() {
    }

    public static void prepare(Intent intent) {
        intent.setAction(UafClientResultParser.ACTION_FIDO_OPERATION);
        intent.putExtra(UafClientResultParser.EXTRA_INTENT_TYPE, UAF_OPERATION_COMPLETION_STATUS);
        if (intent.hasExtra(UafClientResultParser.EXTRA_ERROR_CODE)) {
            intent.putExtra(EXTRA_RESPONSE_CODE, intent.getShortExtra(UafClientResultParser.EXTRA_ERROR_CODE, (short) 0));
            intent.removeExtra(UafClientResultParser.EXTRA_ERROR_CODE);
        }
    }
}
