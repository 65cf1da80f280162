package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Finds the registered authenticators whose AAID is not among the ones a server accepts.
 */
public interface UnsupportedAuthenticatorChecker {

    Authenticator[] checkForUnsupportedAuthenticators(String[] validAaids);
}
