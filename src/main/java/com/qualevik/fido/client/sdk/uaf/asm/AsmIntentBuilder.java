package com.qualevik.fido.client.sdk.uaf.asm;

import android.content.Intent;

import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.google.gson.Gson;

/**
 * Wrapper for an asm request that then produces the actual Intent.
 */
public class AsmIntentBuilder {
    public AsmRequest request;
    public AsmIntentBuilder(AsmRequest _request) {
        request = _request;
    }

    /**
     * Return the underlying request.
     * @return the request
     */
    public AsmRequest getRequest() {
        return request;
    }

    /**
     * Create the intent.
     * @return the intent to use in the asm
     */
    public Intent buildIntent() {
        Intent intent = new Intent();
        // The action and MIME type are what ASM activities are resolved by.
        intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
        intent.setType("application/fido.uaf_asm+json");
        Gson gson = new Gson();
        // A null request yields an intent with no "message" extra.
        if (request != null) {
            // Serialized under "message", the same key that AsmLogger and getUafAsmResponse read.
            intent.putExtra("message", gson.toJson(request));
        }
        return intent;
    }
}
