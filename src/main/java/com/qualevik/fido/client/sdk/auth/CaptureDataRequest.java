package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.sdk.authenticator.Authenticator;

import java.util.List;

/**
 * Asks the ASM of each channel for the capture data of an ADoS authentication: an ASM Authenticate
 * with the key over the final challenge. The assertion is kept on the channel.
 */
public class CaptureDataRequest {

    private final String finalChallenge;
    private final String keyId;
    private final Authenticator.KeyInfo keyData;

    public CaptureDataRequest(String finalChallenge, String keyId, Authenticator.KeyInfo keyData) {
        this.finalChallenge = finalChallenge;
        this.keyId = keyId;
        this.keyData = keyData;
    }

    /** An ASM that gives no assertion, or fails, ends the request with UNEXPECTED_ERROR. */
    public void send(List<AuthenticatorCallback<AsmOperations>> channels) {
        for (AuthenticatorCallback<AsmOperations> channel : channels) {
            AuthenticatorSignAssertion assertion;
            try {
                assertion = channel.asm.getEntry().authenticate(finalChallenge, keyId, keyData);
            } catch (UafProcessingException e) {
                throw e;
            } catch (Exception e) {
                Logger2.error("ASM capture data request failed: " + e.getMessage());
                throw new UafProcessingException(Error.UNEXPECTED_ERROR);
            }
            if (assertion == null || assertion.assertion == null) {
                Logger2.error("ASM returned no capture data.");
                throw new UafProcessingException(Error.UNEXPECTED_ERROR);
            }
            channel.authenticatorInfo = assertion;
        }
    }
}
