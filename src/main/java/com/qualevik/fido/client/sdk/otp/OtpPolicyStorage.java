/*
 * Keeps the OOTP policy JSON in SDK preferences, encrypted through SecureStorageFactory and Base64
 * encoded, and reads it back as the plain string that GenerateOtpTask parses.
 */
package com.qualevik.fido.client.sdk.otp;

import android.util.Base64;

import com.qualevik.fido.client.sdk.core.impl.SdkCore;
import com.qualevik.fido.client.sdk.util.SDKPreferences;
import com.qualevik.sdk.crypto.SecureStorageFactory;

public class OtpPolicyStorage {

    public final static String POLICY_KEY = "ootpPolicy";

    public static void storePolicy(String policy) throws Exception {
        // A null policy is ignored and leaves any stored policy in place.
        if (policy != null) {
            byte[] cipherText = SecureStorageFactory.getStorageInstance(SdkCore.getInstance().getContext()).encrypt(policy.getBytes());
            SDKPreferences.instance().putString(SdkCore.getInstance().getContext(), POLICY_KEY, Base64.encodeToString(cipherText, Base64.DEFAULT));
        }
    }

    public static String loadPolicy() throws Exception {
        String policy = null;
        String storedPolicy = SDKPreferences.instance().getString(SdkCore.getInstance().getContext(), POLICY_KEY);
        // The result is null when nothing is stored, and doInBackground reports that as
        // NO_SUITABLE_AUTHENTICATOR.
        if (storedPolicy != null) {
            byte[] cypherText = SecureStorageFactory.getStorageInstance(SdkCore.getInstance().getContext()).decrypt(Base64.decode(storedPolicy, Base64.DEFAULT));
            // Bytes become text in the platform default charset, matching getBytes in storePolicy.
            policy = new String(cypherText);
        }
        return policy;
    }

    public static void clearPolicy() {
        SDKPreferences.instance().remove(SdkCore.getInstance().getContext(), POLICY_KEY);
    }

}
