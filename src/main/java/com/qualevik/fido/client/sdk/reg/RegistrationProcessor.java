package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;

import java.util.List;

/**
 * Has the ASM of each entry register the key for the final challenge, then gives every entry its
 * assertion and key ID (read from the assertion, matched by AAID).
 */
public class RegistrationProcessor {

    private final String finalChallenge;

    public RegistrationProcessor(String finalChallenge) {
        this.finalChallenge = finalChallenge;
    }

    /** An ASM that gives no assertion is UNEXPECTED_ERROR; a malformed one is PROTOCOL_ERROR. */
    public void process(List<RegistrationEntry<AsmOperations>> entries) throws Exception {
        AuthenticatorRegistrationAssertion[] assertions = new AuthenticatorRegistrationAssertion[entries.size()];
        for (int i = 0; i < assertions.length; i++) {
            assertions[i] = entries.get(i).authenticator.getHandle().register(finalChallenge);
            if (assertions[i] == null || assertions[i].assertion == null) {
                Logger2.error("ASM returned no registration assertion.");
                throw new UafProcessingException(Error.UNEXPECTED_ERROR);
            }
        }
        RegistrationResponse response = new RegistrationResponse();
        response.fcParams = finalChallenge;
        response.assertions = assertions;
        new RegistrationResponseProcessor(response).apply(entries);
    }
}
