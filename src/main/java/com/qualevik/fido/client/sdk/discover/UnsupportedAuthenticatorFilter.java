/*
 * Reports the registered authenticators whose AAID is not in a given list. The SDK must be
 * initialised, otherwise SDK_NOT_INITIALISED is thrown. A null list is treated as empty, so every
 * registered authenticator is returned. An empty registry gives an empty array.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;

public class UnsupportedAuthenticatorFilter implements UnsupportedAuthenticatorChecker {

    @Override
    public Authenticator[] checkForUnsupportedAuthenticators(String[] validAaids) {

        if (!SdkContext.instance().isInitialised()) {
        	throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }

        if (validAaids == null) {
            validAaids = new String[]{};
        }

        ArrayList<Authenticator> unsupportedAuthenticatorsArray = new ArrayList<Authenticator>();

        // The registry returns null while nothing is registered, and the result is then an empty
        // array.
        if (AuthenticatorRegistry.getInstance().getAuthenticators() != null) {
            for (Authenticator authenticator : AuthenticatorRegistry.getInstance().getAuthenticators()) {
                if (!containsAaid(authenticator, validAaids)) {
                	unsupportedAuthenticatorsArray.add(authenticator);
                }
            }
        }

        Authenticator[] unsupportedAuthenticators = unsupportedAuthenticatorsArray.toArray(
        				new Authenticator[unsupportedAuthenticatorsArray.size()]);
        return unsupportedAuthenticators;
    }

    /**
     * Linear scan with exact, case-sensitive String.equals, so an AAID that differs from a valid
     * one only in letter case counts as unsupported. A null entry in validAaids never matches.
     */
    private boolean containsAaid(Authenticator authenticator, String[] validAaids) {
        boolean aaidExists = false;

        for (String aaid : validAaids) {
            if (authenticator.getAaid().equals(aaid)) {
                aaidExists = true;
                break;
            }
        }

        return aaidExists;
    }

}
