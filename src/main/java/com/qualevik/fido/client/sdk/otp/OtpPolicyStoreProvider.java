/*
 * An extension processor that takes the OOTP policy JSON from the SDK configuration, checks that
 * it parses as a two-level MatchCriteria array, and saves the original string through
 * OtpPolicyStorage. It never returns a bundle, and any failure is logged and rethrown as
 * ExtensionException.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorOperation;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.exts.ExtensionConfig;
import com.qualevik.fido.client.sdk.exts.ExtensionException;
import com.qualevik.fido.client.sdk.exts.ExtensionProcessor;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class OtpPolicyStoreProvider implements ExtensionProcessor {

    public ExtensionConfig storage = Config2.getConfig();
    private final String OOTP_POLICY = "com.qualevik.sdk.ootpPolicy";

    public OtpPolicyStoreProvider() {
    }

    @Override
    public Bundle process(AuthenticatorOperation operation) {
        // This placeholder appears in the error message only if reading the setting itself fails.
        String policy = "undefined";
        try {
            policy = storage.getString(OOTP_POLICY, null);
            // With no configured policy nothing is stored, and any previously saved policy stays.
            if (policy != null) {

                Gson gson = new Gson();
                // Malformed JSON makes Gson throw JsonSyntaxException, which the catch below turns
                // into ExtensionException.
                Object tempPolicy = gson.fromJson(policy, (Type) MatchCriteria[][].class);
                // The cast rejects a policy of the wrong type before it is stored
                MatchCriteria[][] validatedPolicy =
                        Primitives.wrap(MatchCriteria[][].class).cast(tempPolicy);
                // The raw configured string is stored, not a re-serialized form.
                OtpPolicyStorage.storePolicy(policy);
            }
        } catch (Exception e) {
            String msg = "Failed to store OOTP policy: " + e.getMessage() + ". Policy: " + policy;
            Logger2.error(msg);
            Logger2.error(Logger2.getStackTrace(e));
            throw new ExtensionException(msg, e);
        }

        return null;
    }

}
