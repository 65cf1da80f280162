package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.SqliteKeyStore;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

/** Marks each authenticator with whether this app has a key registered on it. */
public class AuthenticatorRegConverter {

    public AuthenticatorReg[] toAuthenticatorRegs(Authenticator[] authenticators) {
        AuthenticatorReg[] regs = new AuthenticatorReg[authenticators.length];
        String appId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        SqliteKeyStore keyStore = SdkContext.instance().getKeyStore();
        for (int i = 0; i < authenticators.length; i++) {
            // Without a key store (SDK not initialised) nothing counts as registered.
            KeyRecord[] keys = keyStore == null ? new KeyRecord[0]
                    : keyStore.getKeysByAaidAndAppId(authenticators[i].getAaid(), appId);
            regs[i] = new AuthenticatorReg(authenticators[i], keys.length > 0);
        }
        return regs;
    }
}
