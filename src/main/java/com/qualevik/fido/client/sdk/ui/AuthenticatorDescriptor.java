package com.qualevik.fido.client.sdk.ui;

import com.qualevik.sdk.authenticator.Authenticator;

/** What the UI knows of an authenticator: its AAID, the factor it verifies and where it runs. */
public interface AuthenticatorDescriptor {
    enum AuthenticatorType { Embedded, ADoS, External }

    String getAaid();

    Authenticator.Factor getFactor();

    AuthenticatorType getType();
}
