package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorInfoProvider;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorReference;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;

/** One authenticator's part of a registration: the authenticator, and what registering it gave. */
public class RegistrationEntry<T extends AuthenticatorInfoProvider> {
    public AuthenticatorReference<T> authenticator;
    /** The key ID of the new key (raw bytes from the assertion). */
    public byte[] keyId;
    /** The authenticator's registration assertion. */
    public AuthenticatorRegistrationAssertion responseData;
}
