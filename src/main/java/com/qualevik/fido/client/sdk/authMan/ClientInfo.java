package com.qualevik.fido.client.sdk.authMan;

import android.content.pm.ResolveInfo;

import com.qualevik.fido.client.sdk.model.Version;

/** An external FIDO UAF client found on the device: its resolved activity and UAF versions. */
public interface ClientInfo extends AuthenticatorClient {
    ResolveInfo getResolveInfo();

    /** The UAF protocol versions the client supports. */
    Version[] getVersions();
}
