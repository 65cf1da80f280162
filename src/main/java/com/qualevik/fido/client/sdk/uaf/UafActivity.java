/*
 * Base activity that sends a request Intent to a chosen FIDO UAF client or ASM activity and turns
 * the reply into one callback, onUafAppCommsComplete. The send methods resolve an AAID through
 * AsmManager or take a ResolveInfo, store the request details in fields, and start the activity
 * with request code 1 (client) or 2 (ASM). onActivityResult routes by that code to the client or
 * ASM handler, which either pass the returned response on or build an Error; exceptions thrown on
 * the way are caught there and also reported through the callback. The fields hold one pending
 * request, so a new send before the reply overwrites them.
 */
package com.qualevik.fido.client.sdk.uaf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.qualevik.fido.client.sdk.authMan.AsmAuthenticatorEntry;
import com.qualevik.fido.client.sdk.authMan.AsmManager;
import com.qualevik.fido.client.sdk.authMan.ClientInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.AsmResponse;
import com.qualevik.fido.client.sdk.uaf.asm.AsmErrorMapper;
import com.qualevik.fido.client.sdk.uaf.asm.AsmLogger;
import com.qualevik.fido.client.sdk.uaf.client.UafClientRequest;
import com.qualevik.fido.client.sdk.uaf.client.UafClientResultParser;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/**
 * Handles common activity behaviour.
 */
public abstract class UafActivity extends Activity {

    /**
     * Set by sendUafClientIntent and handed to UafClientResultParser when the client replies.
     */
    public UafClientRequest clientRequest;
    /**
     * Set by sendUafAsmIntent; used only to label the logged ASM result.
     */
    public AsmRequest.Type asmRequestType;
    public Gson gson;

    public UafActivity() {
        super();
        gson = new Gson();
    }

    /**
     * Returns the raw JSON from the "message" extra after parsing it just to check statusCode; a
     * missing extra, unparsable JSON or a non-zero status all throw.
     */
    public String getUafAsmResponse(Intent data) throws UafProcessingException {

        Logger2.logInfo("getUafAsmResponse called.");

        // Runs before any null check, so a null data Intent fails here with NullPointerException,
        // which onActivityResult reports as UNEXPECTED_ERROR.
        AsmLogger.logAsmResult(data, asmRequestType);

        String uafAsmResponseMessage = data.getStringExtra("message");

        if (uafAsmResponseMessage == null) {
            throw new RuntimeException("UAF ASM response intent is missing the message extra");
        }

        // Now perform some simple validation and check the ASM error code.
        AsmResponse response;
        try {

            // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast of
            // the Gson result to AsmResponse.
            response = Primitives.wrap(AsmResponse.class).cast(gson.fromJson(uafAsmResponseMessage, (Type) AsmResponse.class));

        } catch (Exception e) {
            // The parse exception is dropped; onActivityResult reports this message as
            // UNEXPECTED_ERROR.
            throw new RuntimeException("Failed to parse ASM response.");
        }

        // Any status other than NO_ERROR's code becomes the Error that AsmErrorMapper picks,
        // reported by the UafProcessingException catch in onActivityResult.
        if (response.statusCode != Error.NO_ERROR.getCode()) {
            // Error
            throw new UafProcessingException(AsmErrorMapper.mapStatusCode(response.statusCode));
        }

        return uafAsmResponseMessage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both catches call onUafAppCommsComplete so the caller hears about failures too; a
        // UafProcessingException keeps its Error, anything else becomes UNEXPECTED_ERROR with the
        // throwable's localized message.
        try {

            super.onActivityResult(requestCode, resultCode, data);

            Logger2.logInfo("********************************");
            Logger2.logInfo("***** onActivityResult. requestCode = " + requestCode + ". resultCode = " + resultCode +" *********");
            Logger2.logInfo("********************************");

            // These codes match those passed to startActivityForResult in the send methods; any
            // other code gets no callback.
            switch (requestCode) {

                case 1:
                    onUafClientActivityResult(requestCode, resultCode, data);
                    break;

                case 2:
                    onUafAsmActivityResult(requestCode, resultCode, data);
                    break;

            }

        } catch (UafProcessingException e) {

            // Report this error.
            Logger2.logError("UAF Client Error. Code: " + e.getError().getCode() + ", Message: " + e.getError().getMessage());

            onUafAppCommsComplete(requestCode, null, e.getError());

        } catch (Throwable e) {

            Logger2.logError("UAF Client Activity Error: " + e.getMessage());

            onUafAppCommsComplete(requestCode, null, new Error(Error.UNEXPECTED_ERROR.getCode(), e.getLocalizedMessage()));

        }

    }

    /**
     * RESULT_OK, and RESULT_CANCELED with an Intent, both return the ASM response; only a cancel
     * without an Intent or an unknown result code yields an error, e.g. code 5 gives the
     * activity_result_error text followed by "5".
     */
    public void onUafAsmActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {

            case RESULT_OK:

                Logger2.logInfo("ASM RESULT_OK");

                onUafAppCommsComplete(requestCode, getUafAsmResponse(data), Error.NO_ERROR);

                break;

            case RESULT_CANCELED:

                Logger2.logInfo("ASM RESULT_CANCELLED");

                if (data == null) {
                    Logger2.logError("ASM No intent returned");

                    onUafAppCommsComplete(requestCode,
                            null,
                            new Error(
                                    Error.UNEXPECTED_ERROR.getCode(),
                                    (String)getText(R.string.os_operation_cancelled)));

                } else {

                    // A cancel that still carries an Intent is handled like success; the
                    // statusCode check in getUafAsmResponse decides whether it becomes an error.
                    Logger2.logInfo("ASM Intent returned, process it.");

                    onUafAppCommsComplete(requestCode, getUafAsmResponse(data), Error.NO_ERROR);

                }

                break;

            default:

                Logger2.logError("ASM Unexpected activity result code: " + resultCode);

                onUafAppCommsComplete(requestCode,
                        null,
                        new Error(
                                Error.UNEXPECTED_ERROR.getCode(),
                                getText(R.string.activity_result_error) + Integer.toString(resultCode)));

                break;

        }

    }

    /**
     * Same shape as onUafAsmActivityResult, but the response text comes from
     * UafClientResultParser.parseResult using the stored clientRequest.
     */
    public void onUafClientActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {

            case RESULT_OK:

                Logger2.logInfo("CLIENT RESULT_OK");

                onUafAppCommsComplete(requestCode,
                        UafClientResultParser.parseResult(clientRequest, data),
                        Error.NO_ERROR);

                break;

            case RESULT_CANCELED:

                Logger2.logInfo("CLIENT RESULT_CANCELLED");

                if (data == null) {

                    Logger2.logError("No intent returned");

                    onUafAppCommsComplete(requestCode,
                            null,
                            new Error(
                                    Error.UNEXPECTED_ERROR.getCode(),
                                    (String)getText(R.string.os_operation_cancelled)));

                } else {
                    // Intent was returned, process the data.
                    Logger2.logInfo("Client Intent returned, process it.");

                    // Run only on the cancelled path; anything it throws reaches the catches in
                    // onActivityResult.
                    UafClientResultParser.validateIntent(data);

                    onUafAppCommsComplete(requestCode,
                            UafClientResultParser.parseResult(
                                    clientRequest,
                                    data),
                                Error.NO_ERROR);
                }

                break;

            default:

                Logger2.logError("Client Unexpected activity result code: " + resultCode);

                onUafAppCommsComplete(requestCode,
                        null,
                        new Error(
                                Error.UNEXPECTED_ERROR.getCode(),
                                getText(R.string.activity_result_error) + Integer.toString(resultCode)));

                break;

        }

    }

    /**
     * Empty hook for subclasses; receives the request code, the response text or null, and
     * NO_ERROR or the failing Error.
     */
    public void onUafAppCommsComplete(int requestID, String uafResponseMessage, com.qualevik.fido.client.sdk.core.Error error) { }

    /**
     * Start the UAF ASM activity.
     * @param requestType the type of the request - processed by the ASM.
     * @param asmRequestIntent the intent that holds the UAF Message.
     * @param aaid the AAID of the authenticator being used.
     * @throws UafProcessingException if an error occurs.
     */
    public void sendUafAsmIntent(AsmRequest.Type requestType, Intent asmRequestIntent, String aaid) throws  UafProcessingException {

        // The entry found for the AAID must be an AsmAuthenticatorEntry or the cast throws
        // ClassCastException; no entry gives FIDO_UAF_CLIENT_NOT_FOUND.
        AsmAuthenticatorEntry entry = (AsmAuthenticatorEntry) AsmManager.getInstance().findEntry(aaid);
        if (entry == null) {
            throw new UafProcessingException(Error.FIDO_UAF_CLIENT_NOT_FOUND);
        }
        sendUafAsmIntent(requestType, asmRequestIntent, entry.getResolveInfo());
    }

    public void sendUafClientIntent(UafClientRequest requestType, Intent clientIntent, String aaid) throws UafProcessingException {

        // Same lookup as the ASM overload, but here the entry must be a ClientInfo.
        ClientInfo clientForAaid = (ClientInfo) AsmManager.getInstance().findEntry(aaid);

        if (clientForAaid == null) {
            throw new UafProcessingException(Error.FIDO_UAF_CLIENT_NOT_FOUND);
        }

        sendUafClientIntent(requestType, clientIntent, clientForAaid.getResolveInfo());
    }


    /**
     * Start the UAF ASM activity.
     * @param asmRequest the type of the request - processed by the ASM.
     * @param request the intent that holds the UAF Message.
     * @param asm the resolved ASM to use.
     * @throws UafProcessingException if an error occurs.
     */
    public void sendUafAsmIntent(AsmRequest.Type asmRequest,
                                    Intent request,
                                    ResolveInfo asm) throws UafProcessingException {

        // Stored before launching so the result handler can log the request type.
        this.asmRequestType = asmRequest;

        // An explicit component delivers the Intent only to the resolved activity instead of
        // letting the system choose.
        request.setComponent(new ComponentName(asm.activityInfo.packageName, asm.activityInfo.name));

        // Request code 2 routes the reply to onUafAsmActivityResult.
        startActivityForResult(request, 2);

    }

    public void sendUafClientIntent(UafClientRequest request,
                                       Intent dataIntent,
                                       ResolveInfo client) throws UafProcessingException {

        clientRequest = request;
        dataIntent.setComponent(new ComponentName(
                client.activityInfo.packageName,
                client.activityInfo.name));
        // Request code 1 routes the reply to onUafClientActivityResult.
        startActivityForResult(dataIntent, 1);

    }

}
