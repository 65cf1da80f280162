/*
 * Returns the discovery data, or an error code and message when discovery fails.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.DiscoveryData;

/** Outcome of an asynchronous discovery. */
public interface IUafDiscoverCallback {
    void onUafDiscoverComplete(DiscoveryData discoveryData);

    void onUafDiscoverFailed(int errorCode, String errorMessage);
}
