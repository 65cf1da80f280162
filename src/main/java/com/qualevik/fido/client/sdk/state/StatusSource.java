package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;

/** Supplies status data (as string entries) to add to an authentication request. */
public interface StatusSource {
    Bundle getStatus(AuthRequest msg);
}
