package com.qualevik.sdk.authenticator.authenticator;

import com.qualevik.sdk.authenticator.AdosAuthenticator;

/**
 * Base of the ADoS authenticators: the captured data is verified by the server, so nothing is
 * enrolled on the device and only the registration is kept here.
 */
public abstract class AbstractAdosAuthenticator extends AbstractAuthenticator implements AdosAuthenticator {

    @Override
    public String[] getEncryptedFilenames() {
        return new String[0];
    }
}
