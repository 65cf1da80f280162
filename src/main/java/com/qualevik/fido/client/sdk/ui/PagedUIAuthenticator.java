package com.qualevik.fido.client.sdk.ui;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/** One authenticator page of the choice UI: its set, its index in the set, its info and capture controller. */
public interface PagedUIAuthenticator {
    AuthenticatorSet getAuthenticatorSet();

    int getFactorIndex();

    AuthenticatorDescriptor getAuthenticatorInfo();

    CaptureControllerProtocol getController() throws Exception;
}
