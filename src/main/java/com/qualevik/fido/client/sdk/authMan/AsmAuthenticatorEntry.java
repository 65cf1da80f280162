package com.qualevik.fido.client.sdk.authMan;

import android.content.pm.ResolveInfo;

/** An ASM application found on the device, reached through its resolved activity. */
public interface AsmAuthenticatorEntry extends AuthenticatorClient {
    ResolveInfo getResolveInfo();
}
