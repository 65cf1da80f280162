package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;

/**
 * One authenticator's channel in an authentication: the ASM that runs it and, once the ASM has
 * answered, the assertion it gave (null until then).
 */
public class AuthenticatorCallback<T extends AuthenticatorClient> {

    public final Asm<T> asm;
    public AuthenticatorSignAssertion authenticatorInfo;

    public AuthenticatorCallback(T entry) {
        this.asm = new Asm<>(entry);
    }

    /** The ASM end of the channel. */
    public static class Asm<T> {
        private final T entry;

        public Asm(T entry) {
            this.entry = entry;
        }

        public T getEntry() {
            return entry;
        }
    }
}
