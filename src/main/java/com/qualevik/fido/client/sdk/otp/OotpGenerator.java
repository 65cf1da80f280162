package com.qualevik.fido.client.sdk.otp;

import com.qualevik.fido.client.sdk.auth.UafAuthenticationApi;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;

/** Generates out-of-band OTPs through a local UAF authentication. */
public interface OotpGenerator {
    void generateOtp(UafAuthenticationApi authProcessor, String appId, String accountName,
                     IFidoSdk.AuthenticatorFilter authenticatorFilter, IFidoSdk.OOTPGenerationMode mode,
                     OOTPGenerationCallback callback);

    void cancelAuthenticationUI();

    /** Seconds left in the current OTP window. */
    int getOOTPTimeToLive();
}
