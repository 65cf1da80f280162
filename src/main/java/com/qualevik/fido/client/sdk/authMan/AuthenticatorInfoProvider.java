package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Anything an operation holds for one authenticator that can describe it: a registry handle, or the
 * ASM operations of an embedded/ADoS authenticator.
 */
public interface AuthenticatorInfoProvider {
    /** The authenticator's UAF description (AAID, title, factor). */
    Authenticator getInfo();
}
