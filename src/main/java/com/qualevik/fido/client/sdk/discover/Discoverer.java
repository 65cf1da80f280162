package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.IUafDiscoverCallback;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.DiscoveryData;

/** Finds the authenticators available to the app, asynchronously or at once. */
public interface Discoverer {
    void discover(IUafDiscoverCallback discoverCallback);

    DiscoveryData discover() throws UafProcessingException;
}
