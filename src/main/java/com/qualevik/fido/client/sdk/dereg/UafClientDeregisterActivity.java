/*
 * Deregisters at each external client in sequence: onCreate reads the request and client list from
 * the intent extras and sends to the first client, and each successful reply to
 * onUafAppCommsComplete advances clientIndex and sends to the next. Every exit path calls finish()
 * before notifying, and any error stops the walk, so later clients are not contacted.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.content.Intent;
import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.client.UafClientRequest;
import com.qualevik.fido.client.sdk.uaf.client.UafClientResultParser;

/**
 * Sends one deregistration message to each of the given external UAF clients in turn and relays
 * the outcome through DeregistrationNotifier: complete once every client has answered, or the
 * first failure.
 */
public class UafClientDeregisterActivity extends UafActivity {

    public static String EXTRA_DEREGISTRATION_REQUEST = "DeregistrationRequest";
    public static String EXTRA_UAF_CLIENT_IDENTIFIERS = "UafClientIdentifiers";

    private String deregistrationRequest;
    private String[] clientIds;
    private int clientIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle bundle = getIntent().getExtras();
            deregistrationRequest = bundle.getString(EXTRA_DEREGISTRATION_REQUEST);
            clientIds = bundle.getStringArray(EXTRA_UAF_CLIENT_IDENTIFIERS);
            clientIndex = 0;
            // With no extras, or a null or empty client list, a runtime exception arises before
            // any send and the Throwable branch reports UNEXPECTED_ERROR.
            sendToCurrentClient();
        } catch (UafProcessingException e) {
            Logger2.error("Failed to send UAF deregistration client intent");
            finish();
            DeregistrationNotifier.getInstance().onFailed(e.getError());
        } catch (Throwable t) {
            Logger2.error("Failed to send UAF deregistration client intent");
            Logger2.error(Logger2.stackTrace(t));
            finish();
            DeregistrationNotifier.getInstance().onFailed(Error.UNEXPECTED_ERROR);
        }
    }

    private void sendToCurrentClient() {
        // Builds a fresh message from the same request for each client in turn.
        Intent clientIntent = UafClientResultParser.buildClientMessage(UafClientRequest.Deregistration, deregistrationRequest);
        sendUafClientIntent(UafClientRequest.Deregistration, clientIntent, clientIds[clientIndex]);
    }

    @Override
    public void onUafAppCommsComplete(int requestCode, String uafMessage, Error error) {
        // Success is judged by the code alone, so any Error carrying NO_ERROR's code lets the walk
        // continue.
        if (error.getCode() != Error.NO_ERROR.getCode()) {
            finish();
            DeregistrationNotifier.getInstance().onFailed(error);
            return;
        }
        // With three clients, replies for indexes 0, 1 and 2 raise it to 3, which equals the
        // length and triggers onComplete.
        clientIndex++;
        if (clientIndex < clientIds.length) {
            try {
                sendToCurrentClient();
            } catch (UafProcessingException e) {
                finish();
                DeregistrationNotifier.getInstance().onFailed(e.getError());
            }
        } else {
            finish();
            DeregistrationNotifier.getInstance().onComplete();
        }
    }
}
