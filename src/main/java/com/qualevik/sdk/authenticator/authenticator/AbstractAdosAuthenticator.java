package com.qualevik.sdk.authenticator.authenticator;

/**
 * Base of the ADoS authenticators: the captured data is verified by the server, so nothing is
 * enrolled on the device and only the registration is kept here.
 */
public abstract class AbstractAdosAuthenticator extends AbstractAuthenticator {

    @Override
    public String[] getEncryptedFilenames() {
        return new String[0];
    }
}
